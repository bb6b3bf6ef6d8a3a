// Stand-in for a Google Play services measurement internal (not served by any registry), only so
// that app.analytics.AnalyticsBridge compiles and runs against a plain in-memory service.
// The service: runs each task at once and keeps the values, events, user properties and conditional
// properties that the tasks carry.
package com.google.android.gms.internal.measurement;

import android.os.Bundle;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class h2_2 {
    public final Map<String, String> values = new HashMap<>();
    public final List<Bundle> events = new ArrayList<>();
    public final Map<String, Object> userProperties = new HashMap<>();
    public final List<Bundle> conditionalProperties = new ArrayList<>();
    private long lastId;

    public void b(Runnable task) {
        task.run();
    }

    /** A new id, one higher than the last. */
    public synchronized long d() {
        return ++lastId;
    }

    /** How many events carry this name. */
    public int c(String name) {
        int count = 0;
        for (Bundle event : events) {
            if (name.equals(event.getString("name"))) {
                count++;
            }
        }
        return count;
    }

    /** The conditional properties of this origin (any when null) and name. */
    public List<Bundle> f(String origin, String name) {
        List<Bundle> found = new ArrayList<>();
        for (Bundle property : conditionalProperties) {
            if ((origin == null || origin.equals(property.getString("origin"))) && name.equals(property.getString("name"))) {
                found.add(property);
            }
        }
        return found;
    }

    /** The user properties, with the internal ones (names starting "_") only when asked. */
    public Map<String, Object> g(String origin, String name, boolean includeInternal) {
        Map<String, Object> found = new HashMap<>();
        for (Map.Entry<String, Object> entry : userProperties.entrySet()) {
            if (includeInternal || !entry.getKey().startsWith("_")) {
                found.put(entry.getKey(), entry.getValue());
            }
        }
        return found;
    }
}
