/*
 * Checks each main menu button by the request it leaves: open clicks a button and returns the menu
 * with the queued intent, without starting that screen. Back opens a confirmation dialog, and only
 * its yes button finishes the menu. The album tests fill or delete Pictures/PhotoStudio and check
 * the global AppConstants.imagePaths list the album builds.
 */
package com.elrotor.kids.girl.saree.photomaker

import android.content.Intent
import android.os.Environment
import android.view.View
import app.listeners.AppConstants
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowAlertDialog
import java.io.File

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class MainMenuTest {

    private fun open(button: Int): Pair<MainActivity, Intent> {
        val main = AppRunner.launch()
        main.findViewById<View>(button).performClick()
        return main to AppRunner.nextRequest(main)
    }

    @Test
    fun startOpensTheEditor() {
        assertEquals(PhotoEditorActivity::class.java.name, open(R.id.startBtn).second.component!!.className)
    }

    @Test
    fun greetingsOpensTheCategories() {
        assertEquals(GreetingCategoryActivity::class.java.name, open(R.id.greetingsBtn).second.component!!.className)
    }

    @Test
    fun shareOffersTheRecommendation() {
        val (main, chooser) = open(R.id.shareBtn)
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        // The chooser intent carries the actual send intent in EXTRA_INTENT.
        val send = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND, send.action)
        assertEquals("text/plain", send.type)
        // The shared text must end with id= followed by the app's own package name.
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT)!!.endsWith("id=" + main.packageName))
    }

    @Test
    fun backAsksBeforeLeaving() {
        val main = AppRunner.launch()
        main.onBackPressed()
        val dialog = ShadowAlertDialog.getLatestAlertDialog()
        dialog.findViewById<View>(R.id.noBtn).performClick()
        assertFalse(dialog.isShowing)
        assertFalse(main.isFinishing)

        main.onBackPressed()
        // Each back press shows a new dialog, so the latest one is fetched again.
        val again = ShadowAlertDialog.getLatestAlertDialog()
        again.findViewById<View>(R.id.yesBtn).performClick()
        assertFalse(again.isShowing)
        assertTrue(main.isFinishing)
    }

    @Test
    fun albumShowsSavedPicturesNewestFirstAndOpensOne() {
        val folder = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES + "/PhotoStudio")
        folder.mkdirs()
        // The names are millisecond timestamps of equal length, so sorting the strings in
        // descending order puts the newest first: 3000, then 2000, then 1000. The one-byte
        // contents are never decoded here; only the paths are checked.
        val names = listOf("1700000001000.jpg", "1700000003000.jpg", "1700000002000.jpg")
        names.forEach { File(folder, it).writeBytes(byteArrayOf(1)) }
        val (main, request) = open(R.id.albumBtn)
        val album = AppRunner.start(request) as AlbumActivity
        assertEquals(names.sortedDescending().map { File(folder, it).path }, AppConstants.imagePaths)
        assertEquals(3, album.albumRecyclerView.childCount)

        AppRunner.clickItem(album.albumRecyclerView, 0)
        // The photo request that the album's click queued is read through the main menu's shadow.
        val photo = AppRunner.nextRequest(main)
        assertEquals(PhotoActivity::class.java.name, photo.component!!.className)
        // Position 0 is the newest file.
        assertEquals(File(folder, "1700000003000.jpg").path, photo.getStringExtra("path"))
    }

    @Test
    fun albumWithoutAFolderIsEmptyAndShowsItsBanner() {
        val (_, request) = open(R.id.albumBtn)
        // The folder is deleted after the album was requested but before it starts, so the album
        // finds no folder.
        Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES + "/PhotoStudio").deleteRecursively()
        // A stale global entry must be cleared when the album loads, which the item count of 0
        // shows.
        AppConstants.imagePaths.add("left over")
        val album = AppRunner.start(request) as AlbumActivity
        assertEquals(0, album.albumRecyclerView.adapter!!.itemCount)
        assertTrue(album.adView.isLoaded)
        assertTrue(album.adView.height > 0)
    }
}
