/*
 * Lets the user place stickers over a photo and save the result as a JPEG. onCreate binds the
 * views, loads the photo from temp2.jpg in the cache directory, and gives two three-column grids
 * one shared callback, which builds a DrawableSticker from the chosen drawable and adds it to
 * stickerview. saveImage locks the sticker view, draws layoutforsaving into a bitmap, writes it
 * under Pictures/PhotoStudio and opens PhotoActivity with the saved path; onResume unlocks the
 * view again. The lateinit view fields are set only in onCreate, so every other method relies on
 * it having got past their assignment.
 */
package com.elrotor.kids.girl.saree.photomaker

import android.content.ContentResolver
import android.content.ContentValues
import android.content.Intent
import android.database.Cursor
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.provider.MediaStore
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.Toast

import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.elrotor.stickerview.StickerView

import events.DeleteIconEvent

import java.io.File
import java.io.FileOutputStream
import java.io.OutputStream

import kotlinx.coroutines.Dispatchers

import app.listeners.ErrorReportSender
import app.listeners.ReportSendTask
import app.listeners.DialogOrStickerClickListener
import app.listeners.StickerAdLayoutListener
import app.listeners.StickerToggleClickListener
import app.listeners.StickerHideLayoutsClickListener
import app.listeners.AppConstants

import com.google.android.gms.ads.AdView
import handlers.IndexedClickListener
import stickers.BitmapStickerIcon
import stickers.DrawableSticker
import stickers.PendingStickerAdd
import tasks.CoroutineHelper

import androidx.appcompat.app.AppCompatActivity

class StickerActivity : AppCompatActivity() {

    @JvmField var isReady = false
    lateinit var photo : ImageView
    lateinit var layoutforsaving: FrameLayout
    lateinit var stickerLayout : LinearLayout
    lateinit var alphabetLayout : LinearLayout

    lateinit var alphabetBtn : LinearLayout
    lateinit var stickerBtn : LinearLayout
    lateinit var saveBtn : LinearLayout
    lateinit var alphabeticon: ImageView
    lateinit var stickericon : ImageView
    lateinit var saveicon : ImageView
    lateinit var alphabetRecyclerView: RecyclerView
    lateinit var stickerRecyclerView: RecyclerView
    lateinit var stickerview: StickerView

    lateinit var adView: AdView
    lateinit var adContainerView: FrameLayout

    /**
     * The value passed in is used as a drawable resource id, not as a list position.
     */
    interface OnStickerSelectedListener {
        fun onStickerSelected(index: Int)
    }

    /**
     * Both panels are hidden once the sticker is added or queued, so a pick closes whichever grid
     * was open; a failure such as an id getDrawable cannot load is caught and nothing is added.
     */
    val stickerSelectListener = object : OnStickerSelectedListener {
        override fun onStickerSelected(index: Int) {
            try {
                val drawable = ContextCompat.getDrawable(this@StickerActivity, index)
                val drawableSticker = DrawableSticker(drawable)
                // Add right away once laid out, otherwise defer until the view is posted
                if (ViewCompat.isLaidOut(stickerview)) {
                    stickerview.addStickerImmediately(drawableSticker, 1)
                } else {
                    stickerview.post(PendingStickerAdd(stickerview, drawableSticker))
                }
                stickerLayout.visibility = LinearLayout.GONE
                alphabetLayout.visibility = LinearLayout.GONE
            } catch (e : Exception) {}
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        try {

            setContentView(R.layout.activity_sticker)

            adContainerView = findViewById(R.id.ad_view_container)
            // The AdView is built in code and put into its container; the global layout listener
            // registered on that container receives this activity.
            adView = AdView(this)
            adContainerView.addView(adView)
            adContainerView.viewTreeObserver.addOnGlobalLayoutListener(StickerAdLayoutListener(this))

            alphabetBtn = findViewById(R.id.alphabetBtn)
            stickerBtn = findViewById(R.id.stickerBtn)

            stickerLayout = findViewById(R.id.sticker_Layout)
            // Both panels start hidden, and the selection callback hides them again after each
            // pick.
            stickerLayout.visibility = LinearLayout.GONE
            alphabetLayout = findViewById(R.id.alphabet_Layout)
            alphabetLayout.visibility = LinearLayout.GONE

            stickerview = findViewById(R.id.stickerview)
            saveBtn = findViewById(R.id.saveBtn)

            alphabeticon = findViewById(R.id.alphabeticon)
            stickericon = findViewById(R.id.stickericon)
            saveicon = findViewById(R.id.saveicon)
            photo = findViewById(R.id.photo)
            layoutforsaving = findViewById(R.id.layoutforsaving)

            // screenWidth is divided as an integer here, so each square toolbar icon is 1080 / 7 =
            // 154 pixels on a 1080-pixel screen.
            val w = AppConstants.screenWidth/7
            alphabeticon.layoutParams.width = w
            alphabeticon.layoutParams.height = w

            stickericon.layoutParams.width = w
            stickericon.layoutParams.height = w

            saveicon.layoutParams.width = w
            saveicon.layoutParams.height = w

            // decodeFile returns null when temp2.jpg is missing or unreadable, which leaves the
            // photo blank.
            photo.setImageBitmap(BitmapFactory.decodeFile("${cacheDir.absolutePath}/temp2.jpg"))

            stickerRecyclerView = findViewById(R.id.stickerRecyclerview)
            stickerRecyclerView.layoutManager = GridLayoutManager(this, 3)

            // The AlphabetAdapter goes into stickerRecyclerView and the StickerAdapter, which
            // holds the letter drawables, into alphabetRecyclerView; both share
            // stickerSelectListener, so a pick in either grid adds a sticker the same way.
            val stickerAdapter = AlphabetAdapter(stickerSelectListener)
            stickerRecyclerView.adapter = stickerAdapter

            alphabetRecyclerView = findViewById(R.id.alphabetRecyclerview)
            alphabetRecyclerView.layoutManager = GridLayoutManager(this, 3)
            val alphabetAdapter = StickerAdapter(stickerSelectListener)
            alphabetRecyclerView.adapter = alphabetAdapter

            setupStickerIcons()

            layoutforsaving.setOnClickListener(DialogOrStickerClickListener(1,this))
            alphabetBtn.setOnClickListener(IndexedClickListener(1, this))
            stickerBtn.setOnClickListener(StickerToggleClickListener(this))
            saveBtn.setOnClickListener(StickerHideLayoutsClickListener(this))

        } catch (e : Exception) {
            // A failure anywhere in setup lands here, and the fields after that point stay
            // unassigned. The message, tagged with this method's name, goes to ErrorReportSender
            // through CoroutineHelper.async, and that result is handed to ReportSendTask on the
            // main dispatcher; a failure there is ignored.
            val message = e.message.toString()
            try {
                val report = CoroutineHelper.async(ErrorReportSender(this,
                    "StickerActivity-onCreate()",
                    message,
                    null
                ))
                CoroutineHelper.launch(Dispatchers.Main, ReportSendTask(report, null))
            } catch (e: Exception) {}
        }

    }

    override fun onResume() {
        super.onResume()
        // Undoes the lock saveImage sets, so returning from PhotoActivity makes the stickers
        // editable again.
        stickerview.locked = false
        stickerview.invalidate()
        stickerview.constrained = true
        stickerview.postInvalidate()
    }

    /**
     * The bitmap is sized to layoutforsaving. Before layout its width or height is 0, createBitmap
     * throws, and the catch ends the save with a message.
     */
    fun saveImage() {
        try {
            // The view is locked before layoutforsaving is drawn, so the bitmap captures it in its
            // locked state.
            stickerview.locked = true
            stickerview.invalidate()
            stickerview.constrained = true
            stickerview.postInvalidate()
            val bitmap = Bitmap.createBitmap(layoutforsaving.width, layoutforsaving.height, Bitmap.Config.ARGB_8888)
            val canvas = Canvas(bitmap)
            layoutforsaving.draw(canvas)
            // The name is the current time in milliseconds plus .jpg, so saves made in different
            // milliseconds never share a name.
            val displayName = System.currentTimeMillis().toString() + ".jpg"
            var outputStream: OutputStream? = null
            var path = ""
            // From Android Q on, the image goes through MediaStore into Pictures/PhotoStudio.
            // Older versions write straight to Pictures/PhotoStudio, made first if missing.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                val resolver: ContentResolver? = contentResolver
                resolver?.let {
                    val contentValues = ContentValues().apply {
                        put(MediaStore.Images.Media.DISPLAY_NAME, displayName)
                        put(MediaStore.Images.Media.MIME_TYPE, "image/jpg")
                        put(
                            MediaStore.Images.ImageColumns.RELATIVE_PATH,
                            Environment.DIRECTORY_PICTURES + "/" + "PhotoStudio"
                        )
                    }
                    val imageUri =
                        resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues)
                    // Both casts throw when insert or the path lookup gives null; the outer catch
                    // then shows save_failed and nothing is written.
                    path = getPathFromUri(imageUri as Uri) as String
                    outputStream = imageUri?.let { uri -> resolver.openOutputStream(uri) }
                }
            } else {
                val destinationFilePath =
                    Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES + "/" + "PhotoStudio")
                destinationFilePath.mkdirs()
                val imageFile = File(destinationFilePath, displayName)
                outputStream = FileOutputStream(imageFile)
                path = imageFile.absolutePath
            }
            // use closes the stream after compressing at quality 100; if outputStream is still
            // null nothing is written, yet the broadcast and the PhotoActivity launch still run.
            outputStream?.use {
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, it)
            }
            // On Android Q and later, path here is the DATA column value that getPathFromUri read
            // for the new MediaStore entry.
            sendBroadcast(Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.parse("file://$path")))
            val intent = Intent(this,PhotoActivity::class.java)
            intent.putExtra("path",path)
            startActivity(intent)
        } catch (e: Exception) {
            Toast.makeText(this, R.string.save_failed, Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * Reads the file path MediaStore holds for uri in its DATA column, closing the cursor in
     * finally whether the lookup returns or throws. A null uri, a null cursor or an empty result
     * throws to the caller rather than returning null.
     */
    fun getPathFromUri(uri: Uri?) : String? {
        var cursor: Cursor? = null
        try {
            val columnName = MediaStore.Images.Media.DATA
            val proj = arrayOf(columnName)
            cursor = contentResolver.query(uri!!, proj, null, null, null)
            val columnIndex = cursor!!.getColumnIndexOrThrow(columnName)
            cursor.moveToFirst()
            val data = cursor.getString(columnIndex)
            return data
        } finally {
            cursor?.close()
        }
    }

    /**
     * Gives stickerview three handle icons, each a drawable paired with an event object, then
     * unlocks and redraws it as onResume does; any failure is caught and ignored.
     */
    fun setupStickerIcons() {
        try {
            // DeleteIconEvent
            val closeDrawable = ContextCompat.getDrawable(this, R.drawable.sticker_ic_close_white_18dp)
            val deleteIcon = BitmapStickerIcon(closeDrawable, 0)
            deleteIcon.iconEvent = DeleteIconEvent()

            // ZoomIconEvent
            val zoomDrawable = ContextCompat.getDrawable(this, R.drawable.sticker_ic_scale_white_18dp)
            val zoomIcon = BitmapStickerIcon(zoomDrawable, 3)
            zoomIcon.iconEvent = com.elrotor.stickerview.ZoomIconEvent()

            // Flip icon event
            val flipDrawable = ContextCompat.getDrawable(this, R.drawable.sticker_ic_flip_white_18dp)
            val flipIcon = BitmapStickerIcon(flipDrawable, 1)
            flipIcon.iconEvent = com.elrotor.stickerview.FlipIconEvent()

            stickerview.setIcons(listOf(deleteIcon, zoomIcon, flipIcon))

            stickerview.locked = false
            stickerview.invalidate()
            stickerview.constrained = true
            stickerview.postInvalidate()

        } catch (e: Exception) {}
    }

}
