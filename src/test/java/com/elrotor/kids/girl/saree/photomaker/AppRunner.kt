package com.elrotor.kids.girl.saree.photomaker

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import mediastore.MediaStoreProvider
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.File
import java.io.FileOutputStream
import java.time.Duration

/** Runs the app under Robolectric as Android would: from its launcher, one started screen at a time. */
object AppRunner {

    /** Registers the MediaStore stand-in, fires the launcher intent, waits out the welcome delay and returns the main menu. */
    fun launch(): MainActivity {
        Robolectric.setupContentProvider(MediaStoreProvider::class.java, MediaStoreProvider.AUTHORITY)
        val app = RuntimeEnvironment.getApplication()
        val welcome = start(app.packageManager.getLaunchIntentForPackage(app.packageName)!!)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(WelcomeActivity.WELCOME_DELAY_MS))
        return next(welcome) as MainActivity
    }

    /** Creates, shows and lays out the activity that the intent names. */
    @Suppress("UNCHECKED_CAST")
    fun start(intent: Intent): Activity {
        val type = Class.forName(intent.component!!.className) as Class<Activity>
        val activity = Robolectric.buildActivity(type, intent).setup().get()
        idle()
        return activity
    }

    /** Starts the screen that `from` opened last. */
    fun next(from: Activity): Activity = start(shadowOf(from).nextStartedActivity!!)

    fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** Draws the view as the user sees it. */
    fun draw(view: View): Bitmap {
        val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        return bitmap
    }

    fun screenshot(activity: Activity, file: File) {
        file.parentFile.mkdirs()
        FileOutputStream(file).use { draw(activity.window.decorView).compress(Bitmap.CompressFormat.PNG, 100, it) }
    }
}
