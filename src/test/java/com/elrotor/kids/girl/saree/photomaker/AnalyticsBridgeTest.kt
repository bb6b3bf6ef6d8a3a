/*
 * Robolectric test that drives AnalyticsBridge over a new h2_2. It checks that what its calls put
 * in comes back from its getters, counts and filters.
 */
package com.elrotor.kids.girl.saree.photomaker

import android.os.Bundle
import app.analytics.AnalyticsBridge
import com.google.android.gms.internal.measurement.h2_2
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AnalyticsBridgeTest {

    @Test
    fun callsReachTheServiceAndGettersAnswerWhatWasPutIn() {
        val bridge = AnalyticsBridge(h2_2())
        bridge.m0("first")
        bridge.a("second")
        assertEquals(listOf("first", "second", "first", "second"), listOf(bridge.f(), bridge.l(), bridge.j(), bridge.g()))

        bridge.n0("app", "open", Bundle())
        bridge.n0("app", "open", Bundle())
        assertEquals(2, bridge.d("open"))
        // Arguments run left to right, so the second call of b is expected to return one more than
        // the first.
        assertEquals(bridge.b() + 1, bridge.b())

        val condition = Bundle().apply { putString("origin", "app"); putString("name", "level") }
        bridge.q0(condition)
        assertEquals(listOf(condition), bridge.o0("app", "level"))
        assertEquals(emptyList<Bundle>(), bridge.o0("other", "level"))

        val data = Bundle()
        bridge.r0("app", "level", data)
        bridge.r0("app", "_internal", Bundle())
        assertEquals(mapOf("level" to data), bridge.p0("app", "level", false))
        // With true the result is expected to include the "_internal" entry as well, giving two.
        assertEquals(2, bridge.p0("app", "level", true).size)
    }
}
