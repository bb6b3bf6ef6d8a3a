// Stand-in for a Google Play services measurement internal (not served by any registry), only so
// that app.analytics.AnalyticsBridge compiles and runs against a plain in-memory service.
// A task that sets a user property from a bundle holding "name" and "value".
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
        service.userProperties.put(property.getString("name"), property.get("value"));
    }
}
