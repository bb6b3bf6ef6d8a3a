/*
 * Implements p4_2 by passing every call on to the one h2_2 held in service. The void methods pack
 * their arguments, together with service, into a newly built object and hand it to service.b. The
 * four string getters build a fresh p0_2, pass it along the same way, then return what that
 * object's p0 yields for the number given (50 or 500). The remaining methods call a service method
 * directly and return its result unchanged. Apart from the service reference set once in the
 * constructor, no state is kept.
 */
package app.analytics;

import android.os.Bundle;

import com.google.android.gms.internal.measurement.d1_2;
import com.google.android.gms.internal.measurement.e1_2;
import com.google.android.gms.internal.measurement.h2_2;
import com.google.android.gms.internal.measurement.j1_2;
import com.google.android.gms.internal.measurement.k1_2;
import com.google.android.gms.internal.measurement.m1_2;
import com.google.android.gms.internal.measurement.n1_2;
import com.google.android.gms.internal.measurement.p0_2;
import com.google.android.gms.internal.measurement.p1_2;
import com.google.android.gms.internal.measurement.q1_2;
import com.google.android.gms.internal.measurement.w1_2;

import j5.p4_2;

import java.util.List;
import java.util.Map;

public final class AnalyticsBridge implements p4_2 {
    public final h2_2 service;

    @Override
    public final void m0(String value) {
        // getClass() throws NullPointerException when service is null, so a bridge built with null
        // fails here before b is reached.
        this.service.getClass();
        this.service.b(new k1_2(this.service, value));
    }

    @Override
    public final String f() {
        h2_2 service = this.service;
        service.getClass();
        // A fresh receiver is made for each call and is the only link between the object handed to
        // b and the value returned below.
        p0_2 receiver = new p0_2();
        service.b(new n1_2(service, receiver));
        // f passes 50 to p0, while l, j and g pass 500.
        return receiver.p0(50L);
    }

    @Override
    public final long b() {
        // b, d, o0 and p0 skip service.b and return the service's own result directly.
        return this.service.d();
    }

    @Override
    public final String l() {
        h2_2 service = this.service;
        service.getClass();
        p0_2 receiver = new p0_2();
        service.b(new m1_2(service, receiver));
        return receiver.p0(500L);
    }

    @Override
    public final String j() {
        h2_2 service = this.service;
        service.getClass();
        p0_2 receiver = new p0_2();
        service.b(new p1_2(service, receiver));
        return receiver.p0(500L);
    }

    @Override
    public final String g() {
        h2_2 service = this.service;
        service.getClass();
        p0_2 receiver = new p0_2();
        service.b(new q1_2(service, receiver));
        return receiver.p0(500L);
    }

    @Override
    public final int d(String value) {
        return this.service.c(value);
    }

    @Override
    public final List o0(String packageName, String eventName) {
        return this.service.f(packageName, eventName);
    }

    @Override
    public final Map p0(String packageName, String eventName, boolean includeInternal) {
        return this.service.g(packageName, eventName, includeInternal);
    }

    @Override
    public final void n0(String origin, String name, Bundle extras) {
        this.service.getClass();
        this.service.b(new e1_2(this.service, origin, name, extras));
    }

    @Override
    public final void q0(Bundle conditionalUserProperty) {
        this.service.getClass();
        this.service.b(new d1_2(this.service, conditionalUserProperty));
    }

    @Override
    public final void a(String value) {
        h2_2 service = this.service;
        service.getClass();
        service.b(new j1_2(service, value));
    }

    @Override
    public final void r0(String packageName, String userProperty, Bundle data) {
        this.service.getClass();
        this.service.b(new w1_2(this.service, packageName, userProperty, data));
    }

    public AnalyticsBridge(h2_2 service) {
        this.service = service;
    }
}
