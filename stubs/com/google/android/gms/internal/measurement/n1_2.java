// Stand-in for a Google Play services measurement internal (not served by any registry), only so
// that app.analytics.AnalyticsBridge compiles and runs against a plain in-memory service.
// A getter task: answers the receiver with the value that the task named by key() stored.
package com.google.android.gms.internal.measurement;

public class n1_2 implements Runnable {
    private final h2_2 service;
    private final p0_2 receiver;

    public n1_2(h2_2 service, p0_2 receiver) {
        this.service = service;
        this.receiver = receiver;
    }

    protected String key() {
        return "k1_2";
    }

    @Override
    public void run() {
        receiver.answer(service.values.get(key()));
    }
}
