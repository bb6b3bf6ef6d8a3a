// Stand-in for a Google Play services measurement internal (not served by any registry), only so
// that app.analytics.AnalyticsBridge compiles and runs against a plain in-memory service.
// A task that stores its value in the service under its own class name.
package com.google.android.gms.internal.measurement;

public class k1_2 implements Runnable {
    private final h2_2 service;
    private final String value;

    public k1_2(h2_2 service, String value) {
        this.service = service;
        this.value = value;
    }

    @Override
    public void run() {
        service.values.put(getClass().getSimpleName(), value);
    }
}
