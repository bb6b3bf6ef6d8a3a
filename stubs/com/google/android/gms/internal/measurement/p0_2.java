// Stand-in for a Google Play services measurement internal (not served by any registry), only so
// that app.analytics.AnalyticsBridge compiles and runs against a plain in-memory service.
// The receiver that a getter task answers; p0 waits up to the timeout for the answer.
package com.google.android.gms.internal.measurement;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

public class p0_2 {
    private final CountDownLatch answered = new CountDownLatch(1);
    private String value;

    public void answer(String value) {
        this.value = value;
        answered.countDown();
    }

    public String p0(long timeoutMs) {
        try {
            answered.await(timeoutMs, TimeUnit.MILLISECONDS);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        return value;
    }
}
