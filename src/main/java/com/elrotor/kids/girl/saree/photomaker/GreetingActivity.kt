/*
 * Greeting viewer over the shared TemplateHolder.templates: currentIndex selects the greeting,
 * updateGreeting writes it into the text view, and showNext advances it. A swipe right clicks
 * prevBtn, so both go through the same ShareNavigationClickListener, and a swipe left calls
 * showNext. onCreate also attaches an AdView.
 */
package com.elrotor.kids.girl.saree.photomaker

import android.os.Bundle
import android.view.View
import android.view.animation.AnimationUtils
import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.google.android.gms.ads.AdView
import app.listeners.GestureTouchListener
import app.listeners.GreetingPhotoAdLayoutListener
import app.listeners.ShareNavigationClickListener
import app.listeners.TemplateHolder
import java.util.Collections

/**
 * Shows the greetings in TemplateHolder one at a time. The previous button and a swipe right step
 * back, a swipe left steps forward; both wrap around after a reshuffle.
 */
class GreetingActivity : AppCompatActivity() {
    @JvmField var adLoaded = false
    lateinit var adView: AdView
    lateinit var adContainerView: FrameLayout
    /**
     * The list must be non-empty when the screen opens, because onCreate ends with updateGreeting
     * reading index 0.
     */
    @JvmField var currentIndex = 0
    lateinit var greeting: TextView
    lateinit var prevBtn: View

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_greeting)

        adContainerView = findViewById(R.id.ad_view_container)
        adView = AdView(this)
        adContainerView.addView(adView)
        adContainerView.viewTreeObserver.addOnGlobalLayoutListener(GreetingPhotoAdLayoutListener(this, 0))

        greeting = findViewById(R.id.greeting)
        prevBtn = findViewById(R.id.prevBtn)
        prevBtn.setOnClickListener(ShareNavigationClickListener(this, 0))
        greeting.setOnTouchListener(object : GestureTouchListener(this) {
            override fun onSwipeRight() {
                prevBtn.performClick()
            }

            override fun onSwipeLeft() {
                showNext()
            }
        })
        updateGreeting()
    }

    fun updateGreeting() {
        greeting.text = TemplateHolder.templates[currentIndex]
    }

    /** Steps forward; from the last greeting it wraps to the first after a reshuffle. */
    fun showNext() {
        // With five greetings, index 3 moves to 4, and index 4 returns to 0 with the list
        // shuffled. Stepping forward from 0 therefore shows each greeting once per shuffle, and
        // the shuffle changes the shared list for every reader.
        if (currentIndex < TemplateHolder.templates.size - 1) {
            currentIndex++
        } else {
            currentIndex = 0
            Collections.shuffle(TemplateHolder.templates)
        }
        updateGreeting()
        greeting.startAnimation(AnimationUtils.loadAnimation(this, R.anim.from_center))
    }
}
