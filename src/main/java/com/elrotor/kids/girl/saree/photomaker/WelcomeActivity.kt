/*
 * Launch screen: onCreate stores the display size in AppConstants for the screens that size cells
 * from it. It then posts a WelcomeNavigationTask to run on the main thread after WELCOME_DELAY_MS.
 */
package com.elrotor.kids.girl.saree.photomaker

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import app.listeners.AppConstants
import app.listeners.WelcomeNavigationTask

/**
 * The launcher: measures the display for the other screens, then opens the main menu after a
 * short delay.
 */
class WelcomeActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_welcome)

        // widthPixels and heightPixels give the size in the orientation current at launch.
        val metrics = resources.displayMetrics
        AppConstants.screenWidth = metrics.widthPixels
        AppConstants.screenHeight = metrics.heightPixels

        Handler(Looper.getMainLooper()).postDelayed(WelcomeNavigationTask(this), WELCOME_DELAY_MS)
    }

    companion object {
        const val WELCOME_DELAY_MS = 2000L
    }
}
