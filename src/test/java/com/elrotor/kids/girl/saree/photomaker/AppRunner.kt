/*
 * Drives the app under Robolectric the way a user would. launch fires the launcher intent and
 * waits out the welcome screen. Each later screen is then started from the intent the previous one
 * queued, by pairing nextRequest with start. The state all helpers share is Robolectric's main
 * looper: launch, start and clickItem run it so that posted work has finished before a test
 * asserts. The other helpers draw views into bitmaps, write solid PNG photos, send multi-finger
 * touch events and compare colours channel by channel. launch must be the first call in a test,
 * since it resets the FileProvider cache and registers the provider that later screens use.
 */
package com.elrotor.kids.girl.saree.photomaker

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.os.Environment
import android.os.Looper
import android.view.MotionEvent
import android.view.View
import androidx.core.content.FileProvider
import androidx.recyclerview.widget.RecyclerView
import org.junit.Assert.assertTrue
import mediastore.MediaStoreProvider
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowEnvironment
import java.io.File
import java.io.FileOutputStream
import java.time.Duration

/** Runs the app under Robolectric as Android would: from its launcher, one started screen at a time. */
object AppRunner {

    /** Registers the MediaStore stand-in, fires the launcher intent, waits out the welcome delay and returns the main menu. */
    fun launch(): MainActivity {
        // FileProvider caches its roots for the process; each test here has new temporary folders.
        (FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }.get(null) as MutableMap<*, *>).clear()
        // As on a device, the public folders lie in the external storage root (Robolectric splits them).
        ShadowEnvironment.setExternalStorageDirectory(Environment.getExternalStoragePublicDirectory(null).toPath())
        // The provider is registered before any screen starts, so the app's content resolver calls
        // for MediaStoreProvider.AUTHORITY reach it from the first screen on.
        Robolectric.setupContentProvider(MediaStoreProvider::class.java, MediaStoreProvider.AUTHORITY)
        val app = RuntimeEnvironment.getApplication()
        // getLaunchIntentForPackage returns null when no activity is declared as the launcher, and
        // the !! then fails the test.
        val welcome = start(app.packageManager.getLaunchIntentForPackage(app.packageName)!!)
        // idleFor moves the looper clock forward by the delay and runs the delayed work it posted,
        // so the welcome screen has requested the main menu by the next line.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(WelcomeActivity.WELCOME_DELAY_MS))
        // The cast fails if the welcome screen asked for any screen other than MainActivity.
        return next(welcome) as MainActivity
    }

    /** Creates, shows and lays out the activity that the intent names. */
    @Suppress("UNCHECKED_CAST")
    fun start(intent: Intent): Activity {
        // The class is loaded from the intent's component name, so an implicit intent without a
        // component fails on the !!.
        val type = Class.forName(intent.component!!.className) as Class<Activity>
        // setup takes the activity from create through resume to visible, so its views are
        // attached and laid out before tests touch them.
        val activity = Robolectric.buildActivity(type, intent).setup().get()
        idle()
        return activity
    }

    /** The intent of the next screen that the app asked for, taken off both of Robolectric's queues. */
    fun nextRequest(from: Activity): Intent {
        // This drops the same request from the plain started queue, so a later nextStartedActivity
        // call on this shadow does not return it again.
        shadowOf(from).nextStartedActivity
        // A null here, meaning no queued request, fails the test through the !!.
        return shadowOf(from).nextStartedActivityForResult!!.intent
    }

    /** Starts the next screen that the app asked for. */
    fun next(from: Activity): Activity = start(nextRequest(from))

    /**
     * idle runs every task already due on the main looper without moving the clock forward, unlike
     * the idleFor call in launch.
     */
    fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** Draws the view as the user sees it. */
    fun draw(view: View): Bitmap {
        // The view must already be laid out: a width or height of 0 makes createBitmap throw.
        val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        return bitmap
    }

    /** Writes a solid picture of the given size, as a camera or gallery would hand it over. */
    fun writePhoto(file: File, color: Int, width: Int = 400, height: Int = 600) {
        val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        bitmap.eraseColor(color)
        // PNG is lossless and ignores the quality value, so every pixel keeps the exact colour,
        // even when the file is named .jpg.
        FileOutputStream(file).use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }

    /** Clicks the item at position as the user taps it. */
    fun clickItem(recycler: RecyclerView, position: Int) {
        // The recycler must be laid out first; findViewHolderForAdapterPosition returns null for a
        // position that has no bound holder, and the !! then fails.
        idle()
        recycler.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
        // This second idle runs work that the click handler posted, such as starting the next
        // screen.
        idle()
    }

    /** Sends a touch event with one pointer per x, y pair in points, at the given time in ms. */
    fun touch(view: View, action: Int, time: Long, vararg points: Float): Boolean {
        // Points come in x, y pairs, and integer division ignores an odd trailing value: 5 floats
        // give 2 pointers.
        val count = points.size / 2
        val properties = Array(count) { MotionEvent.PointerProperties().apply { id = it; toolType = MotionEvent.TOOL_TYPE_FINGER } }
        val coords = Array(count) { MotionEvent.PointerCoords().apply { x = points[2 * it]; y = points[2 * it + 1]; pressure = 1f; size = 1f } }
        // All events share down time 0, so callers use the time argument to order a gesture. For
        // ACTION_POINTER_DOWN the caller must put the pointer index into the action bits. The
        // return value is whether the view consumed the event.
        return view.dispatchTouchEvent(MotionEvent.obtain(0, time, action, count, properties, coords, 0, 0, 1f, 1f, 0, 0, 0, 0))
    }

    /** Fails unless the two colours agree within tolerance on each channel (JPEG is lossy). */
    fun assertColor(expected: Int, actual: Int, tolerance: Int = 10) {
        // Alpha is compared as well. Example: expected 0xFFFF0000 against a red channel of 247
        // passes at tolerance 10, since 255 - 247 = 8.
        val channels = listOf(Color::alpha, Color::red, Color::green, Color::blue)
        assertTrue("expected #%08X, was #%08X".format(expected, actual),
            channels.all { Math.abs(it(expected) - it(actual)) <= tolerance })
    }

    /**
     * Saves a PNG of the window's decor view, which holds every view of the screen, creating any
     * missing parent folders first.
     */
    fun screenshot(activity: Activity, file: File) {
        file.parentFile.mkdirs()
        FileOutputStream(file).use { draw(activity.window.decorView).compress(Bitmap.CompressFormat.PNG, 100, it) }
    }
}
