// Stand-in for a Google Play services measurement internal (not served by any registry), only so
// that app.analytics.AnalyticsBridge compiles and runs against a plain in-memory service.
// A task that stores its value in the service under its own class name.
package com.google.android.gms.internal.measurement;

public class j1_2 extends k1_2 {
    public j1_2(h2_2 service, String value) {
        super(service, value);
    }
}
