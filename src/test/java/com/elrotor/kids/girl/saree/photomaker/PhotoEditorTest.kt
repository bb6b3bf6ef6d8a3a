/*
 * Drives the photo editor. A photo travels from the camera or gallery into the cache's temp.jpg,
 * through CropActivity into editortemp.jpg, and then into the editor; cropInto returns the crop
 * result by hand. openEditor can seed editortemp.jpg, so the editor starts with a photo, as after
 * an earlier crop. Without that seed the editor opens a camera or gallery dialog, which several
 * tests use. Other tests cover the panels, the sliders, drag and pinch on the photo, saving to
 * temp2.jpg and the move on to StickerActivity.
 */
package com.elrotor.kids.girl.saree.photomaker

import android.app.Activity
import android.content.ContentValues
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.drawable.BitmapDrawable
import android.net.Uri
import android.provider.MediaStore
import android.view.MotionEvent
import android.view.View
import app.listeners.AppConstants
import com.elrotor.kids.girl.saree.photomaker.AppRunner.assertColor
import com.elrotor.kids.girl.saree.photomaker.AppRunner.draw
import com.elrotor.kids.girl.saree.photomaker.AppRunner.touch
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import java.io.File

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class PhotoEditorTest {

    /** Opens the editor from the main menu's start button, with a photo from an earlier crop if given. */
    private fun openEditor(photoColor: Int? = null): PhotoEditorActivity {
        val main = AppRunner.launch()
        if (photoColor != null) {
            // The seeded photo is written at the size in AppConstants.screenWidth and
            // screenHeight.
            AppRunner.writePhoto(File(main.cacheDir, "editortemp.jpg"), photoColor, AppConstants.screenWidth, AppConstants.screenHeight)
        }
        main.findViewById<View>(R.id.startBtn).performClick()
        return AppRunner.next(main) as PhotoEditorActivity
    }

    /**
     * Returns the pixel at the bitmap's centre.
     */
    private fun pixel(bitmap: Bitmap) = bitmap.getPixel(bitmap.width / 2, bitmap.height / 2)

    /** Crops with the crop screen that the editor opened, and hands its result back to the editor. */
    private fun cropInto(editor: PhotoEditorActivity, adjust: (CropActivity) -> Unit = {}) {
        // The crop request was queued when the editor received the camera or gallery result.
        val cropRequest = AppRunner.nextRequest(editor)
        val crop = AppRunner.start(cropRequest) as CropActivity
        adjust(crop)
        crop.doneBtn.performClick()
        assertTrue(crop.isFinishing)
        // Robolectric does not pass a finished activity's result back on its own, so the crop's
        // result code and intent are handed to the editor here.
        shadowOf(editor).receiveResult(cropRequest, shadowOf(crop).resultCode, shadowOf(crop).resultIntent)
        AppRunner.idle()
    }

    @Test
    fun cameraPhotoIsCroppedIntoTheEditor() {
        val editor = openEditor()
        // The latest dialog is the one that offers camera or gallery, shown because no photo was
        // seeded.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.cameraBtn).performClick()
        val camera = AppRunner.nextRequest(editor)
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.action)
        val output = camera.getParcelableExtra<Uri>(MediaStore.EXTRA_OUTPUT)!!
        assertEquals(editor.getString(R.string.file_provider_authorities), output.authority)

        // The camera writes its picture where EXTRA_OUTPUT points, the cache's temp.jpg.
        AppRunner.writePhoto(File(editor.cacheDir, "temp.jpg"), Color.RED, AppConstants.screenWidth, AppConstants.screenHeight)
        // The data is null because the camera's picture is already in temp.jpg.
        shadowOf(editor).receiveResult(camera, Activity.RESULT_OK, null)
        cropInto(editor)

        // The crop keeps the photo inside the crop mask, at half size.
        val cropped = BitmapFactory.decodeFile(File(editor.cacheDir, "editortemp.jpg").path)
        // The expected width is 80 percent of the screen width, truncated and then halved. For
        // screenWidth 721: 576.8 becomes 576, and half of that is 288.
        assertEquals((AppConstants.screenWidth * 0.8).toInt() / 2, cropped.width)
        assertColor(Color.RED, pixel(editor.photoBitmap))
        // The editor's photo view shows a bitmap of the same width as the cropped file.
        assertEquals(cropped.width, (editor.photo.drawable as BitmapDrawable).bitmap.width)
    }

    @Test
    fun galleryPhotoIsCopiedAndCropped() {
        val editor = openEditor()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.galleryBtn).performClick()
        val gallery = AppRunner.nextRequest(editor)
        assertEquals(Intent.ACTION_PICK, gallery.action)

        // The gallery hands back a MediaStore uri of the picked picture.
        val values = ContentValues()
        values.put(MediaStore.Images.Media.DISPLAY_NAME, "picked.jpg")
        values.put(MediaStore.Images.Media.RELATIVE_PATH, "DCIM")
        // The insert goes to the provider that launch registered, and the PNG bytes are then
        // written through the returned uri.
        val picked = editor.contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values)!!
        val source = File(editor.filesDir, "source.jpg")
        AppRunner.writePhoto(source, Color.BLUE, AppConstants.screenWidth, AppConstants.screenHeight)
        editor.contentResolver.openOutputStream(picked)!!.use { it.write(source.readBytes()) }

        shadowOf(editor).receiveResult(gallery, Activity.RESULT_OK, Intent().setData(picked))
        // On receiving the result the editor copies the picked bytes unchanged into temp.jpg,
        // before any crop starts.
        assertArrayEquals(source.readBytes(), File(editor.cacheDir, "temp.jpg").readBytes())
        cropInto(editor) { crop ->
            // The crop screen moves the photo too: dragged down past the middle, the photo leaves it.
            touch(crop.photo, MotionEvent.ACTION_DOWN, 0, 10f, 10f)
            // The move drags the photo down by 60 percent of layoutSaving's height, so the lower
            // quarter of the crop stays blue while its middle has little blue.
            touch(crop.photo, MotionEvent.ACTION_MOVE, 10, 10f, 10f + crop.layoutSaving.height * 0.6f)
        }
        val cropped = editor.photoBitmap
        assertColor(Color.BLUE, cropped.getPixel(cropped.width / 2, cropped.height * 3 / 4))
        assertTrue(Color.blue(pixel(cropped)) < 100)
    }

    @Test
    fun cancelledOrEmptyResultsOpenNoCrop() {
        val editor = openEditor()
        val dialog = ShadowDialog.getLatestDialog()
        dialog.findViewById<View>(R.id.cameraBtn).performClick()
        // Both requests are taken off the queues here, so anything left afterwards would be a crop
        // request.
        shadowOf(editor).receiveResult(AppRunner.nextRequest(editor), Activity.RESULT_CANCELED, null)
        dialog.findViewById<View>(R.id.galleryBtn).performClick()
        // This is an OK result that carries no uri.
        shadowOf(editor).receiveResult(AppRunner.nextRequest(editor), Activity.RESULT_OK, Intent())
        assertNull(shadowOf(editor).nextStartedActivityForResult)
    }

    @Test
    fun pickingABackgroundShowsIt() {
        val editor = openEditor()
        editor.bgBtn.performClick()
        assertEquals(View.VISIBLE, editor.bgLayout.visibility)
        assertEquals(20, editor.bgRecyclerView.adapter!!.itemCount)
        // Position 2 shows bg_03, and tolerance 0 demands an exact colour match.
        AppRunner.clickItem(editor.bgRecyclerView, 2)
        val expected = BitmapFactory.decodeResource(editor.resources, R.drawable.bg_03)
        assertColor(pixel(expected), pixel(draw(editor.bg)), 0)
    }

    @Test
    fun pickingADressSetsItAndItsMask() {
        val editor = openEditor(Color.GREEN)
        editor.dressBtn.performClick()
        assertEquals(View.VISIBLE, editor.dressLayout.visibility)
        AppRunner.clickItem(editor.dressRecyclerView, 2)

        val dress = draw(editor.dress)
        val art = BitmapFactory.decodeResource(editor.resources, R.drawable.d_03)
        // The dress view's point at half width and 440/450 of its height is compared with art
        // pixel (150, 440). These are the same point if the art is 300 by 450 and fills the view.
        assertColor(art.getPixel(150, 440), dress.getPixel(dress.width / 2, dress.height * 440 / 450), 0)
        // The photo shows inside the mask's head and nowhere outside the mask.
        val masked = draw(editor.masklayout)
        val photo = (editor.photo.drawable as BitmapDrawable).bitmap.getPixel(0, 0)
        // 110/450 of the height down the centre line falls inside the mask's head, where the photo
        // shows. The green photo is one colour, so its pixel (0, 0) stands for any of its pixels.
        assertColor(photo, masked.getPixel(masked.width / 2, masked.height * 110 / 450), 0)
        // Near the bottom-left corner the masked layout is fully transparent.
        assertEquals(0, Color.alpha(masked.getPixel(2, masked.height - 2)))
    }

    @Test
    fun panelButtonsKeepOnePanelOpen() {
        val editor = openEditor()
        editor.bgBtn.performClick()
        editor.dressBtn.performClick()
        // Opening one panel closes the panel that was open.
        assertEquals(listOf(View.GONE, View.VISIBLE, View.GONE), listOf(editor.bgLayout, editor.dressLayout, editor.brightnessLayout).map { it.visibility })
        editor.brightBtn.performClick()
        assertEquals(listOf(View.GONE, View.GONE, View.VISIBLE), listOf(editor.bgLayout, editor.dressLayout, editor.brightnessLayout).map { it.visibility })
        editor.brightBtn.performClick()
        // Pressing the open panel's button again closes it.
        assertEquals(View.GONE, editor.brightnessLayout.visibility)
    }

    @Test
    fun slidersRenderFromTheUntouchedPhoto() {
        val editor = openEditor(Color.rgb(100, 60, 20))
        fun shown() = (editor.photo.drawable as BitmapDrawable).bitmap.getPixel(0, 0)
        // Contrast 1.0, brightness +15, saturation 0.75 at the start.
        editor.saturationSeekbar.progress = 20
        // Saturation at 20 leaves the colour unchanged here, so only the +15 brightness shows: 100
        // becomes 115, 60 becomes 75 and 20 becomes 35.
        assertColor(Color.rgb(115, 75, 35), shown(), 2)
        editor.contrastSeekbar.progress = 50
        editor.brightSeekbar.progress = 0
        // Contrast at 50 doubles each channel and brightness at 0 adds nothing: 100, 60 and 20
        // become 200, 120 and 40.
        assertColor(Color.rgb(200, 120, 40), shown(), 2)
        editor.brightSeekbar.progress = 100
        // Brightness at 100 adds 100 to each channel, and results above 255 are clamped: 200 + 100
        // = 300 becomes 255.
        assertColor(Color.rgb(255, 220, 140), shown(), 2)
        editor.saturationSeekbar.progress = 0
        val grey = shown()
        assertTrue(Color.red(grey) == Color.green(grey) && Color.green(grey) == Color.blue(grey))
        // photo2 shows the same filtered bitmap as photo.
        assertEquals(grey, (editor.photo2.drawable as BitmapDrawable).bitmap.getPixel(0, 0))
        // photoBitmap keeps the original colour, so each slider change is rendered from the
        // untouched photo and not from the previous result.
        assertEquals(Color.rgb(100, 60, 20), editor.photoBitmap.getPixel(0, 0))
    }

    @Test
    fun sliderMovedBeforeAnyPhotoDoesNotCrash() {
        val editor = openEditor()
        // The back press dismisses the camera or gallery dialog without picking a photo.
        ShadowDialog.getLatestDialog().onBackPressed()
        editor.brightBtn.performClick()
        AppRunner.idle()
        val bar = editor.brightSeekbar
        touch(bar, MotionEvent.ACTION_DOWN, 0, bar.width * 0.1f, bar.height / 2f)
        touch(bar, MotionEvent.ACTION_MOVE, 20, bar.width * 0.8f, bar.height / 2f)
        touch(bar, MotionEvent.ACTION_UP, 40, bar.width * 0.8f, bar.height / 2f)
        // A drag to 80 percent of the bar's width gives progress above 100.
        assertTrue(bar.progress > 100)
        assertNull(editor.photo.drawable)
    }

    @Test
    fun dragMovesAndPinchZoomsThePhoto() {
        val editor = openEditor(Color.GREEN)
        touch(editor.bg, MotionEvent.ACTION_DOWN, 0, 10f, 10f)
        touch(editor.bg, MotionEvent.ACTION_MOVE, 10, 60f, 40f)
        touch(editor.bg, MotionEvent.ACTION_UP, 20, 60f, 40f)
        // The drag from (10, 10) to (60, 40) becomes a pure translation by (50, 30).
        assertEquals(Matrix().apply { setTranslate(50f, 30f) }, editor.photo.imageMatrix)

        // This is ACTION_POINTER_DOWN with pointer index 1 written into the action bits.
        val secondDown = MotionEvent.ACTION_POINTER_DOWN or (1 shl MotionEvent.ACTION_POINTER_INDEX_SHIFT)
        touch(editor.bg, MotionEvent.ACTION_DOWN, 30, 100f, 100f)
        touch(editor.bg, secondDown, 40, 100f, 100f, 200f, 100f)
        touch(editor.bg, MotionEvent.ACTION_MOVE, 50, 50f, 100f, 250f, 100f)
        // The fingers start 100 px apart and end 200 px apart, so the photo scales by 2 about
        // their midpoint (150, 100). That scale is applied after the earlier translation.
        val expected = Matrix().apply { setTranslate(50f, 30f); postScale(2f, 2f, 150f, 100f) }
        assertEquals(expected, editor.photo.imageMatrix)
        assertEquals(expected, editor.photo2.imageMatrix)
    }

    @Test
    fun nextSavesTheCompositionAndOpensStickers() {
        val editor = openEditor(Color.GREEN)
        editor.bgBtn.performClick()
        editor.nextBtn.performClick()
        // Next closes any open panel.
        assertEquals(View.GONE, editor.bgLayout.visibility)
        val saved = BitmapFactory.decodeFile(File(editor.cacheDir, "temp2.jpg").path)
        assertEquals(editor.layoutSaving.width, saved.width)
        // temp2.jpg is the same size as layoutSaving.
        assertEquals(editor.layoutSaving.height, saved.height)
        assertTrue(AppRunner.next(editor) is StickerActivity)
    }

    @Test
    fun bannersLoadOnEditorAndCrop() {
        val editor = openEditor()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.cameraBtn).performClick()
        // An OK camera result with no written file still opens the crop screen.
        shadowOf(editor).receiveResult(AppRunner.nextRequest(editor), Activity.RESULT_OK, null)
        val crop = AppRunner.next(editor) as CropActivity
        for (banner in listOf(editor.adView, crop.adView)) {
            assertTrue(banner.isLoaded)
            assertEquals(editor.getString(R.string.admob_banner_id), banner.adUnitId)
            assertTrue(banner.height > 0)
        }
        // The crop screen has not finished, so both banners are measured while their screens are
        // live.
        assertFalse(crop.isFinishing)
    }
}
