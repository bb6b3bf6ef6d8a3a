// Stand-in for a Google Play services measurement internal (not served by any registry), only so
// that app.analytics.AnalyticsBridge compiles and runs against a plain in-memory service.
// A task that sets a user property of the service to its data.
package com.google.android.gms.internal.measurement;

import android.os.Bundle;

public class w1_2 implements Runnable {
    private final h2_2 service;
    private final String name;
    private final Bundle data;

    public w1_2(h2_2 service, String origin, String name, Bundle data) {
        this.service = service;
        this.name = name;
        this.data = data;
    }

    @Override
    public void run() {
        service.userProperties.put(name, data);
    }
}
