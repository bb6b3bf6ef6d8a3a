// Stand-in for a Google Play services measurement internal (not served by any registry), only so
// that app.analytics.AnalyticsBridge compiles and runs against a plain in-memory service.
// A getter task: answers the receiver with the value that j1_2 stored.
package com.google.android.gms.internal.measurement;

public class q1_2 extends n1_2 {
    public q1_2(h2_2 service, p0_2 receiver) {
        super(service, receiver);
    }

    @Override
    protected String key() {
        return "j1_2";
    }
}
