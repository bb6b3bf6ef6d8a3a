// Stand-in for a Google Play services measurement internal (not served by any registry), only so
// that app.analytics.AnalyticsBridge compiles and runs against a plain in-memory service.
// A getter task: answers the receiver with the value that k1_2 stored.
package com.google.android.gms.internal.measurement;

public class p1_2 extends n1_2 {
    public p1_2(h2_2 service, p0_2 receiver) {
        super(service, receiver);
    }

    @Override
    protected String key() {
        return "k1_2";
    }
}
