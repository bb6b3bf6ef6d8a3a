/*
 * Launches the app on a fixed 360 by 640 dp xhdpi screen with native graphics and saves the main
 * menu as a picture. It then checks that the picture file is not empty and that the start button
 * is on screen.
 */
package com.elrotor.kids.girl.saree.photomaker

import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.io.File

/** The start: the launcher through the welcome screen to the main menu, saved as target/start-screen.png. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class AppStartTest {
    @Test
    fun launcherOpensTheMainMenu() {
        val main = AppRunner.launch()
        val screenshot = File("target/start-screen.png")
        AppRunner.screenshot(main, screenshot)
        assertTrue(screenshot.length() > 0)
        // isShown is true only when the button and all of its ancestors are visible and attached
        // to a window.
        assertTrue(main.findViewById<android.view.View>(R.id.startBtn).isShown)
    }
}
