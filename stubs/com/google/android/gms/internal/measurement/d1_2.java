// Stand-in for a Google Play services measurement internal (not served by any registry), only so
// that app.analytics.AnalyticsBridge compiles and runs against a plain in-memory service.
// A task that keeps a conditional user property (a bundle with its "origin" and "name") in the service.
package com.google.android.gms.internal.measurement;

import android.os.Bundle;

public class d1_2 implements Runnable {
    private final h2_2 service;
    private final Bundle property;

    public d1_2(h2_2 service, Bundle property) {
        this.service = service;
        this.property = property;
    }

    @Override
    public void run() {
        service.conditionalProperties.add(property);
    }
}
