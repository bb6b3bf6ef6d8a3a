/*
 * Reaches StickerActivity through the editor's Next button, with a green photo seeded in
 * editortemp.jpg. The tests check that picks from the letter and sticker panels add
 * DrawableStickers to stickerview. They exercise the sticker gestures: dragging, an edge-bounded
 * drag, and the flip, zoom and delete icons at the sticker's corners. They also check border
 * hiding, saving into Pictures/PhotoStudio, the PhotoActivity that follows, and PhotoActivity's
 * share to WhatsApp.
 */
package com.elrotor.kids.girl.saree.photomaker

import android.content.Intent
import android.content.pm.PackageInfo
import android.graphics.BitmapFactory
import android.graphics.Color
import android.graphics.PointF
import android.graphics.drawable.BitmapDrawable
import android.net.Uri
import android.os.Environment
import android.view.MotionEvent
import android.view.View
import app.listeners.AppConstants
import com.elrotor.kids.girl.saree.photomaker.AppRunner.assertColor
import com.elrotor.kids.girl.saree.photomaker.AppRunner.draw
import com.elrotor.kids.girl.saree.photomaker.AppRunner.touch
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowToast
import stickers.DrawableSticker
import java.io.File

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StickerTest {

    /** Goes from the main menu through the editor's Next to the sticker screen. */
    private fun openStickers(): StickerActivity {
        val main = AppRunner.launch()
        AppRunner.writePhoto(File(main.cacheDir, "editortemp.jpg"), Color.GREEN, AppConstants.screenWidth, AppConstants.screenHeight)
        main.findViewById<View>(R.id.startBtn).performClick()
        val editor = AppRunner.next(main) as PhotoEditorActivity
        editor.nextBtn.performClick()
        return AppRunner.next(editor) as StickerActivity
    }

    /**
     * Returns the sticker's centre after its matrix is applied, in view coordinates.
     */
    private fun centre(sticker: DrawableSticker) = PointF().also { sticker.getMappedCenter(it) }

    /**
     * The eight floats are x, y pairs. The tests below use pair 0 as the left-top corner, pair 1
     * as right-top and pair 3 as right-bottom.
     */
    private fun corners(sticker: DrawableSticker) = FloatArray(8).also { sticker.getMappedCorners(it) }

    /** Taps the sticker view, or what lies under it, at x, y. */
    private fun tap(view: View, x: Float, y: Float) {
        // A tap is a down and an up at the same point 50 ms apart, followed by an idle so posted
        // work finishes.
        touch(view, MotionEvent.ACTION_DOWN, 0, x, y)
        touch(view, MotionEvent.ACTION_UP, 50, x, y)
        AppRunner.idle()
    }

    /** Checks that the photo shows the art's middle where the sticker sits. */
    private fun assertShown(screen: StickerActivity, art: Int, sticker: DrawableSticker) {
        val expected = BitmapFactory.decodeResource(screen.resources, art)
        val at = centre(sticker)
        // The colour at the sticker's centre in the drawn layout must match the middle of the art
        // exactly.
        assertColor(expected.getPixel(expected.width / 2, expected.height / 2), draw(screen.layoutforsaving).getPixel(at.x.toInt(), at.y.toInt()), 0)
    }

    @Test
    fun addingALetterShowsItOnThePhoto() {
        val screen = openStickers()
        screen.alphabetBtn.performClick()
        // There are 26 letters; position 0 adds alphabet_a1.
        assertEquals(26, screen.alphabetRecyclerView.adapter!!.itemCount)
        AppRunner.clickItem(screen.alphabetRecyclerView, 0)
        // Picking a letter closes the panel.
        assertEquals(View.GONE, screen.alphabetLayout.visibility)
        assertEquals(1, screen.stickerview.stickers.size)
        assertShown(screen, R.drawable.alphabet_a1, screen.stickerview.stickers[0])
    }

    @Test
    fun addingAStickerPictureShowsItOnThePhoto() {
        val screen = openStickers()
        screen.stickerBtn.performClick()
        // There are 12 stickers; position 5 adds sticker_06.
        assertEquals(12, screen.stickerRecyclerView.adapter!!.itemCount)
        AppRunner.clickItem(screen.stickerRecyclerView, 5)
        assertEquals(View.GONE, screen.stickerLayout.visibility)
        assertShown(screen, R.drawable.sticker_06, screen.stickerview.stickers[0])
    }

    @Test
    fun letterAndStickerButtonsToggleTheirPanels() {
        val screen = openStickers()
        fun panels() = listOf(screen.alphabetLayout.visibility, screen.stickerLayout.visibility)
        screen.alphabetBtn.performClick()
        assertEquals(listOf(View.VISIBLE, View.GONE), panels())
        screen.stickerBtn.performClick()
        assertEquals(listOf(View.GONE, View.VISIBLE), panels())
        screen.stickerBtn.performClick()
        // Pressing the open panel's button again closes it.
        assertEquals(listOf(View.GONE, View.GONE), panels())
    }

    @Test
    fun stickerDragsFlipsZoomsTurnsAndDeletes() {
        val screen = openStickers()
        screen.stickerBtn.performClick()
        AppRunner.clickItem(screen.stickerRecyclerView, 0)
        val view = screen.stickerview
        val sticker = view.stickers[0]
        val start = centre(sticker)

        touch(view, MotionEvent.ACTION_DOWN, 0, start.x, start.y)
        touch(view, MotionEvent.ACTION_MOVE, 20, start.x + 30, start.y + 20)
        touch(view, MotionEvent.ACTION_UP, 40, start.x + 30, start.y + 20)
        // A drag of (30, 20) moves the centre by exactly that amount.
        assertEquals(PointF(start.x + 30, start.y + 20), centre(sticker))
        // Constrained: a drag past the edge stops with the centre inside the view.
        touch(view, MotionEvent.ACTION_DOWN, 0, start.x + 30, start.y + 20)
        // The 5000 px move goes far past the right edge.
        touch(view, MotionEvent.ACTION_MOVE, 20, start.x + 5000, start.y + 20)
        touch(view, MotionEvent.ACTION_UP, 40, start.x + 5000, start.y + 20)
        assertTrue(centre(sticker).x <= view.width)

        val c = centre(sticker)
        val before = corners(sticker)
        tap(view, before[2], before[3]) // the flip icon, right-top
        val flipped = corners(sticker)
        // A horizontal flip swaps the x values of the left-top and right-top corners.
        assertEquals(before[2], flipped[0], 0.01f)
        assertEquals(before[0], flipped[2], 0.01f)

        // Dragging the zoom icon (right-bottom) twice as far out and a quarter turn on.
        val dx = flipped[6] - c.x
        val dy = flipped[7] - c.y
        touch(view, MotionEvent.ACTION_DOWN, 0, flipped[6], flipped[7])
        // (dx, dy) runs from the centre to the right-bottom corner, and the finger goes to (-2 dy,
        // 2 dx) from the centre: twice as far and a quarter turn on. For example, dx 40 and dy 30
        // give an offset of (-60, 80), which is 100 px long against 50.
        touch(view, MotionEvent.ACTION_MOVE, 20, c.x - 2 * dy, c.y + 2 * dx)
        touch(view, MotionEvent.ACTION_UP, 40, c.x - 2 * dy, c.y + 2 * dx)
        val zoomed = corners(sticker)
        // The right-bottom corner must end within half a pixel of the finger.
        assertEquals(c.x - 2 * dy, zoomed[6], 0.5f)
        assertEquals(c.y + 2 * dx, zoomed[7], 0.5f)

        tap(view, zoomed[0], zoomed[1]) // the delete icon, left-top
        // After the delete icon is tapped, the view holds no stickers.
        assertTrue(view.stickers.isEmpty())
    }

    @Test
    fun tapOnThePhotoHidesTheBordersUntilAStickerIsTouched() {
        val screen = openStickers()
        screen.stickerBtn.performClick()
        AppRunner.clickItem(screen.stickerRecyclerView, 0)
        val view = screen.stickerview
        val bordered = draw(view)
        val c = centre(view.stickers[0])
        // A tap at (2, 2) on the layout, away from the sticker, hides the borders, so the drawing
        // differs from the bordered one.
        tap(screen.layoutforsaving, 2f, 2f)
        assertTrue(view.hideBorders)
        assertFalse(bordered.sameAs(draw(view)))
        tap(view, c.x, c.y)
        assertFalse(view.hideBorders)
        // Touching the sticker brings the borders back, and the drawing matches the first one
        // pixel for pixel.
        assertTrue(bordered.sameAs(draw(view)))
    }

    @Test
    fun saveWritesToPicturesAndTheyShowOnThePhotoScreen() {
        val screen = openStickers()
        screen.stickerBtn.performClick()
        AppRunner.clickItem(screen.stickerRecyclerView, 0)
        screen.saveBtn.performClick()

        val folder = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES + "/PhotoStudio")
        // single requires exactly one file, the one that Save wrote into a folder that starts
        // empty.
        val saved = folder.listFiles()!!.single()
        val picture = BitmapFactory.decodeFile(saved.path)
        assertEquals(screen.layoutforsaving.width, picture.width)
        assertEquals(screen.layoutforsaving.height, picture.height)

        val photo = AppRunner.next(screen) as PhotoActivity
        assertEquals(saved.path, photo.path)
        // PhotoActivity receives the saved path and shows a bitmap that is identical to the file.
        assertTrue(picture.sameAs((photo.photo.drawable as BitmapDrawable).bitmap))
    }

    @Test
    fun sharingGoesToWhatsAppOnlyWhenInstalled() {
        val main = AppRunner.launch()
        val file = File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "PhotoStudio/1.jpg")
        file.parentFile!!.mkdirs()
        AppRunner.writePhoto(file, Color.RED)
        // PhotoActivity is started directly with a path extra to a red PNG, without going through
        // the sticker screen.
        val photo = AppRunner.start(Intent(main, PhotoActivity::class.java).putExtra("path", file.path)) as PhotoActivity
        val share = photo.findViewById<View>(R.id.shareBtn)

        share.performClick()
        assertEquals("Whatsapp is not installed in your mobile.", ShadowToast.getTextOfLatestToast())
        // With com.whatsapp not installed, sharing only shows the toast and starts nothing.
        assertNull(shadowOf(photo).nextStartedActivity)

        // Registering a package named com.whatsapp is enough for the share to go ahead.
        shadowOf(photo.packageManager).installPackage(PackageInfo().apply { packageName = "com.whatsapp" })
        share.performClick()
        val send = shadowOf(photo).nextStartedActivity
        assertEquals(Intent.ACTION_SEND, send.action)
        assertEquals("com.whatsapp", send.`package`)
        val stream = send.getParcelableExtra<Uri>(Intent.EXTRA_STREAM)!!
        assertEquals(photo.getString(R.string.file_provider_authorities), stream.authority)
        assertTrue(stream.path!!.endsWith("/1.jpg"))
        // The stream is a FileProvider uri for the shared file, and the intent grants read
        // permission on it.
        assertTrue(send.flags and Intent.FLAG_GRANT_READ_URI_PERMISSION != 0)
    }

    @Test
    fun bannersLoadOnStickerAndPhotoScreens() {
        val screen = openStickers()
        // Save also works with no sticker added and still leads to PhotoActivity.
        screen.saveBtn.performClick()
        val photo = AppRunner.next(screen) as PhotoActivity
        for (banner in listOf(screen.adView, photo.adView)) {
            assertTrue(banner.isLoaded)
            assertEquals(screen.getString(R.string.admob_banner_id), banner.adUnitId)
            assertTrue(banner.height > 0)
        }
    }
}
