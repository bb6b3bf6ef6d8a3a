// Stand-in for a Google Play services measurement internal (not served by any registry), only so
// that app.analytics.AnalyticsBridge compiles and runs against a plain in-memory service.
// A task that logs an event (origin, name and its extras) in the service.
package com.google.android.gms.internal.measurement;

import android.os.Bundle;

public class e1_2 implements Runnable {
    private final h2_2 service;
    private final Bundle event = new Bundle();

    public e1_2(h2_2 service, String origin, String name, Bundle extras) {
        this.service = service;
        event.putString("origin", origin);
        event.putString("name", name);
        event.putBundle("extras", extras);
    }

    @Override
    public void run() {
        service.events.add(event);
    }
}
