/*
 * Walks from the main menu to the greeting categories and then to the greeting viewer. It checks
 * that the viewer shows TemplateHolder.templates, that the previous button and sideways swipes
 * step through them with wrap-around and a scale animation, and that banners load. openGreetings
 * stores the categories screen in a field that later assertions read. TemplateHolder.templates is
 * global, and opening a category fills it.
 */
package com.elrotor.kids.girl.saree.photomaker

import android.view.MotionEvent
import android.view.View
import android.view.animation.ScaleAnimation
import app.listeners.TemplateHolder
import com.elrotor.kids.girl.saree.photomaker.AppRunner.touch
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class GreetingsTest {
    /**
     * This is set only by openGreetings, so a test that reads it must call openGreetings first.
     */
    private lateinit var categories: GreetingCategoryActivity

    /** Opens the categories from the main menu, then the greetings of the category at position. */
    private fun openGreetings(position: Int): GreetingActivity {
        val main = AppRunner.launch()
        main.findViewById<View>(R.id.greetingsBtn).performClick()
        categories = AppRunner.next(main) as GreetingCategoryActivity
        AppRunner.clickItem(categories.categoryRecyclerView, position)
        return AppRunner.next(categories) as GreetingActivity
    }

    /**
     * A swipe is a down at (fromX, 300), a move to the midpoint at 50 ms and an up at (toX, toY)
     * at 100 ms. For example, swipe(v, 100f, 400f) moves 300 px to the right with no vertical
     * travel.
     */
    private fun swipe(view: View, fromX: Float, toX: Float, toY: Float = 300f) {
        touch(view, MotionEvent.ACTION_DOWN, 0, fromX, 300f)
        touch(view, MotionEvent.ACTION_MOVE, 50, (fromX + toX) / 2, (300f + toY) / 2)
        touch(view, MotionEvent.ACTION_UP, 100, toX, toY)
    }

    /** Checks the shown greeting and that the step played from_center. */
    private fun assertShows(viewer: GreetingActivity, index: Int) {
        assertEquals(index, viewer.currentIndex)
        assertEquals(TemplateHolder.templates[index], viewer.greeting.text.toString())
        assertTrue(viewer.greeting.animation is ScaleAnimation)
        // Clearing the animation lets the next step's check see only the animation that step
        // started.
        viewer.greeting.clearAnimation()
    }

    @Test
    fun aCategoryOpensItsGreetings() {
        val viewer = openGreetings(1)
        // There are four categories; position 1 loads the morning greetings array.
        assertEquals(4, categories.categoryRecyclerView.adapter!!.itemCount)
        val morning = viewer.resources.getStringArray(R.array.greetings_morning).toList()
        assertEquals(morning, TemplateHolder.templates)
        assertEquals(morning[0], viewer.greeting.text.toString())
    }

    @Test
    fun previousStepsBackAndWrapsAfterAReshuffle() {
        val viewer = openGreetings(0)
        // The greetings are compared as a set because a reshuffle can reorder them while keeping
        // the same greetings.
        val greetings = TemplateHolder.templates.toSet()
        viewer.prevBtn.performClick()
        // From index 0, previous wraps round to the last greeting.
        assertShows(viewer, greetings.size - 1)
        assertEquals(greetings, TemplateHolder.templates.toSet())
        viewer.prevBtn.performClick()
        assertShows(viewer, greetings.size - 2)
    }

    @Test
    fun swipesStepBackAndForwardAndWrap() {
        val viewer = openGreetings(2)
        val last = TemplateHolder.templates.size - 1
        // A rightward swipe steps back, wrapping from 0 to the last greeting. The leftward swipes
        // after it step forward, from the last greeting to 0 and then to 1.
        swipe(viewer.greeting, 100f, 400f)
        assertShows(viewer, last)
        swipe(viewer.greeting, 400f, 100f)
        assertShows(viewer, 0)
        swipe(viewer.greeting, 400f, 100f)
        assertShows(viewer, 1)
    }

    @Test
    fun shortOrUpwardSwipesDoNothing() {
        val viewer = openGreetings(2)
        // A 50 px leftward swipe is too short to count. The next swipe travels 10 px sideways but
        // 300 px upward.
        swipe(viewer.greeting, 400f, 350f)
        swipe(viewer.greeting, 300f, 310f, 0f)
        assertEquals(0, viewer.currentIndex)
        // Since neither swipe stepped, no animation was started on the greeting.
        assertNull(viewer.greeting.animation)
    }

    @Test
    fun bannersLoadOnBothScreens() {
        val viewer = openGreetings(3)
        assertTrue(categories.adView.isLoaded && viewer.adView.isLoaded)
        assertEquals(viewer.getString(R.string.admob_banner_id), viewer.adView.adUnitId)
        assertTrue(categories.adView.height > 0 && viewer.adView.height > 0)
    }
}
