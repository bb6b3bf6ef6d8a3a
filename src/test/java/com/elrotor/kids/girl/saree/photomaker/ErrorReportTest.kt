/*
 * Checks that error reports reach a local ReportServer. Before each test the report.url system
 * property is pointed at the server, and after each test the server stops and the property is
 * restored. One test breaks the editor's startup and waits for the report the app sends by itself.
 * The other test sends reports directly through CoroutineHelper and checks the boolean result.
 */
package com.elrotor.kids.girl.saree.photomaker

import android.content.ComponentName
import android.os.Build
import app.listeners.ErrorReportSender
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import reportserver.ReportServer
import tasks.CoroutineHelper

@RunWith(RobolectricTestRunner::class)
class ErrorReportTest {
    private val server = ReportServer(0)
    /**
     * The value is read when the test instance is built, before pointReportsAtServer changes it,
     * so stopServer can put it back.
     */
    private val setting = System.getProperty("report.url")

    @Before
    fun pointReportsAtServer() {
        System.setProperty("report.url", server.url())
    }

    @After
    fun stopServer() {
        server.stop()
        // The property is cleared rather than set when it held no value before the test.
        if (setting == null) System.clearProperty("report.url") else System.setProperty("report.url", setting)
    }

    /**
     * runBlocking waits for the sender to finish and returns what await yields, so a test can
     * compare it with true or false.
     */
    private fun send(error: String) = runBlocking {
        CoroutineHelper.async(ErrorReportSender(RuntimeEnvironment.getApplication(), "Test", error, null)).await()
    }

    @Test
    fun editorThatFailsToStartReportsItsError() {
        // Without an AppCompat theme, setContentView throws inside the editor's onCreate.
        val app = RuntimeEnvironment.getApplication()
        // The editor's registered activity info is fetched, given a non-AppCompat theme and
        // written back, so create runs with that theme.
        val screen = app.packageManager.getActivityInfo(ComponentName(app, PhotoEditorActivity::class.java), 0)
        screen.theme = android.R.style.Theme_DeviceDefault
        shadowOf(app.packageManager).addOrUpdateActivity(screen)
        Robolectric.buildActivity(PhotoEditorActivity::class.java).create()
        // The report is sent off the test thread. For up to 10 seconds the loop runs the main
        // looper and sleeps 20 ms, until the server has a report.
        val deadline = System.currentTimeMillis() + 10_000
        while (server.reports.isEmpty() && System.currentTimeMillis() < deadline) {
            AppRunner.idle()
            Thread.sleep(20)
        }
        // single fails on both zero reports and more than one.
        val report = server.reports.single()
        assertEquals(app.getString(R.string.app_name), report["AppName"])
        assertEquals("PhotoEditorActivity-OnCreate", report["ClassName"])
        assertEquals("You need to use a Theme.AppCompat theme (or descendant) with this activity.", report["Error"])
        assertEquals(Build.BRAND, report["Brand"])
        assertEquals(Build.MODEL, report["Model"])
        assertEquals("35", report["ApiLevel"])
    }

    @Test
    fun reportTellsWhetherTheServerTookIt() {
        // The ampersand and equals sign check that the Error text arrives unchanged, with no split
        // or escaping.
        assertEquals(true, send("a & b = c"))
        assertEquals("a & b = c", server.reports.single()["Error"])
        server.stop()
        // After the server stops, the same call completes and returns false.
        assertEquals(false, send("down"))
    }
}
