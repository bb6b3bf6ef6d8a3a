// Stand-in for a Google Play services measurement internal (not served by any registry), only so
// that app.analytics.AnalyticsBridge compiles and runs against a plain in-memory service.
// A task that logs an event (origin, name and its extras) in the service.
package com.google.android.gms.internal.measurement;

import android.os.Bundle;

public class w1_2 extends e1_2 {
    public w1_2(h2_2 service, String origin, String name, Bundle extras) {
        super(service, origin, name, extras);
    }
}
