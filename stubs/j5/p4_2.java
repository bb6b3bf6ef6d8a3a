// Stand-in for a Google Play services measurement interface (not served by any registry): the
// calls that app.analytics.AnalyticsBridge forwards to its service.
package j5;

import android.os.Bundle;

import java.util.List;
import java.util.Map;

public interface p4_2 {
    void m0(String value);

    String f();

    long b();

    String l();

    String j();

    String g();

    int d(String value);

    List o0(String packageName, String eventName);

    Map p0(String packageName, String eventName, boolean includeInternal);

    void n0(String origin, String name, Bundle extras);

    void q0(Bundle conditionalUserProperty);

    void a(String value);

    void r0(String packageName, String userProperty, Bundle data);
}
