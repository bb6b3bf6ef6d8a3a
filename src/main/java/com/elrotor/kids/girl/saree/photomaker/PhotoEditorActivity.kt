/*
 * Builds a composite picture from the user's photo, a background image and a dress image shown
 * through a mask, lets the user adjust the photo's brightness, contrast and saturation, and saves
 * the result as a JPEG for the next screen. onCreate loads the photo from cacheDir/editortemp.jpg
 * into two stacked ImageViews. It passes one EditCallback to the background and dress adapters and
 * to the touch listener, and that callback moves the photo, fades the second copy and swaps the
 * background, dress and mask. Each slider change re-renders from the unfiltered photoBitmap
 * through applyFilter and then applySaturation. The photo dialog starts the camera or gallery
 * through launchers registered when the activity is built, and saveAndOpenSticker draws
 * layoutSaving to cacheDir/temp2.jpg before it starts StickerActivity.
 */
package com.elrotor.kids.girl.saree.photomaker

import com.google.android.gms.ads.AdView
import android.app.AlertDialog
import android.app.Dialog
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.ColorMatrix
import android.graphics.ColorMatrixColorFilter
import android.graphics.Matrix
import android.graphics.Paint
import android.os.Bundle
import android.provider.MediaStore
import android.view.View
import android.view.ViewGroup.LayoutParams
import android.view.Window
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.SeekBar
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.FileProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.appcompat.app.AppCompatActivity
import camera.CameraResultCallback
import com.elrotor.framedesign.MaskableFrameLayout
import gallery.GalleryResultCallback
import kotlinx.coroutines.Dispatchers
import app.listeners.AppConstants
import listeners.BgClickListener
import listeners.DressClickListener
import app.listeners.EditorAdLayoutListener
import app.listeners.EditorHideLayoutsClickListener
import app.listeners.EditorResultCallback
import app.listeners.ErrorReportSender
import app.listeners.ReportSendTask
import app.listeners.ShareClickListener
import app.listeners.ToggleClickListener
import tasks.CoroutineHelper
import java.io.File
import java.io.FileOutputStream

class PhotoEditorActivity : AppCompatActivity() {
	lateinit var photoBtn: LinearLayout
	lateinit var bgBtn: LinearLayout
	lateinit var dressBtn: LinearLayout
	lateinit var brightBtn: LinearLayout
	lateinit var nextBtn: LinearLayout
	lateinit var photoicon: ImageView
	lateinit var bgicon: ImageView
	lateinit var dressicon: ImageView
	lateinit var brighticon: ImageView
	lateinit var nexticon: ImageView
	/**
	 * photo and photo2 always get the same bitmap and the same matrix, so they stay aligned; only
	 * photo2's alpha differs.
	 */
	lateinit var photo: ImageView
	lateinit var photo2: ImageView
	lateinit var bg: ImageView
	lateinit var dress: ImageView
	lateinit var masklayout: MaskableFrameLayout
	lateinit var bgLayout: LinearLayout
	lateinit var dressLayout: LinearLayout
	lateinit var brightnessLayout: LinearLayout
	lateinit var layoutSaving: FrameLayout
	lateinit var bgRecyclerView: RecyclerView
	lateinit var dressRecyclerView: RecyclerView
	/**
	 * touch1 is attached to the background view, so gestures on the background reach
	 * editCallback.applyMatrix.
	 */
	lateinit var touch1: TouchListener
	/**
	 * The unfiltered decoded photo that every slider render starts from; it stays uninitialized if
	 * the decode in onCreate fails.
	 */
	lateinit var photoBitmap: Bitmap
	lateinit var brightSeekbar: SeekBar
	lateinit var contrastSeekbar: SeekBar
	lateinit var saturationSeekbar: SeekBar
	lateinit var adView: AdView
	lateinit var adContainerView: FrameLayout
	@JvmField var isReady: Boolean = false

	/**
	 * A single instance is handed to both adapters and to touch1, so every one of them changes the
	 * same views.
	 */
	val editCallback = object : EditCallback {

		override fun applyMatrix(m: Matrix) {

			try {
				// Both photo layers get the same matrix so the faded copy never drifts from the
				// base photo.
				photo.imageMatrix = m
				photo2.imageMatrix = m

				// A move or zoom closes the background and brightness panels; the dress panel is
				// left as it is.
				bgLayout.visibility = View.GONE
				brightnessLayout.visibility = View.GONE

			} catch (e: Exception) {
			}
		}

		override fun setPhotoAlpha(alpha: Float) {
			try {
				// The value is inverted: setPhotoAlpha(0.3f) gives photo2 an alpha of 0.7.
				photo2.alpha = 1f - alpha
			} catch (e: Exception) {
			}
		}

		override fun setBackgroundRes(resId: Int) {
			try {
				bg.setBackgroundResource(resId)
			} catch (e: Exception) {
			}
		}

		override fun setDressMask(dressRes: Int, maskRes: Int) {
			try {
				dress.setBackgroundResource(dressRes)
				// The dress image and its mask are changed together, so the dress and the clipped
				// area always come from the same pair.
				masklayout.setMask(maskRes)
			} catch (e: Exception) {
			}
		}
	}

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		try {
			setContentView(R.layout.activity_photoeditor)

			adContainerView = findViewById(R.id.ad_view_container)
			adView = AdView(this)
			adContainerView.addView(adView)
			adContainerView.getViewTreeObserver().addOnGlobalLayoutListener(EditorAdLayoutListener(this))

			photoBtn = findViewById(R.id.photoBtn)
			bgBtn = findViewById(R.id.bgBtn)
			dressBtn = findViewById(R.id.sareesBtn)
			brightBtn = findViewById(R.id.brightBtn)
			nextBtn = findViewById(R.id.nextBtn)
			photoicon = findViewById(R.id.photoicon)
			bgicon = findViewById(R.id.bgicon)
			dressicon = findViewById(R.id.sareeicon)
			brighticon = findViewById(R.id.brighticon)
			nexticon = findViewById(R.id.nexticon)
			photo = findViewById(R.id.photo)
			photo2 = findViewById(R.id.photo2)
			bg = findViewById(R.id.bg)
			dress = findViewById(R.id.dress)
			masklayout = findViewById(R.id.masklayout)
			brightSeekbar = findViewById(R.id.brightseekbar)
			contrastSeekbar = findViewById(R.id.contrastseekbar)
			saturationSeekbar = findViewById(R.id.saturationseekbar)
			bgLayout = findViewById(R.id.bg_Layout)
			dressLayout = findViewById(R.id.dress_Layout)
			brightnessLayout = findViewById(R.id.brightness_Layout)
			bgRecyclerView = findViewById(R.id.bgRecyclerview)
			dressRecyclerView = findViewById(R.id.dressRecyclerview)
			layoutSaving = findViewById(R.id.layoutforsaving)

			// Both pickers scroll horizontally and share editCallback, so choosing an item changes
			// the editor views directly.
			bgRecyclerView.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
			bgRecyclerView.adapter = FrameAdapter(editCallback)

			dressRecyclerView.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
			dressRecyclerView.adapter = DressAdapter(editCallback)

			touch1 = TouchListener(this, editCallback)

			try {
				// decodeFile returns null when the file is missing or unreadable; the !! then
				// throws, the catch swallows it, and photoBitmap stays uninitialized.
				val bitmap = BitmapFactory.decodeFile(cacheDir.absolutePath + "/editortemp.jpg")
				photoBitmap = bitmap!!
				photo.setImageBitmap(photoBitmap)
				photo2.setImageBitmap(photoBitmap)
			} catch (e: Exception) {
			}

			// photo2 starts fully transparent, so only photo shows until setPhotoAlpha is called.
			photo2.alpha = 0f
			// These are reset here so a new editor session starts from an identity transform, not
			// one left in the shared TouchListener fields.
			TouchListener.imageMatrix = Matrix()
			TouchListener.savedMatrix = Matrix()
			bg.setOnTouchListener(touch1)

			bgLayout.visibility = View.GONE
			dressLayout.visibility = View.GONE
			brightnessLayout.visibility = View.GONE

			// A seventh of the screen width per toolbar icon, for example 1080 / 7 = 154 px.
			val iconSize = AppConstants.screenWidth / 7
			photoicon.layoutParams.width = iconSize
			photoicon.layoutParams.height = iconSize
			bgicon.layoutParams.width = iconSize
			bgicon.layoutParams.height = iconSize
			dressicon.layoutParams.width = iconSize
			dressicon.layoutParams.height = iconSize
			brighticon.layoutParams.width = iconSize
			brighticon.layoutParams.height = iconSize
			nexticon.layoutParams.width = iconSize
			nexticon.layoutParams.height = iconSize

			// A starting background, dress and mask are set directly, so a full composite shows
			// before any list item is picked.
			bg.setBackgroundResource(R.drawable.bg_01)
			dress.setBackgroundResource(R.drawable.d_01)
			masklayout.setMask(R.drawable.m_01)
			photoBtn.setOnClickListener(EditorHideLayoutsClickListener(this))
			bgBtn.setOnClickListener(BgClickListener(this, 1))
			dressBtn.setOnClickListener(DressClickListener(this, 1))
			brightBtn.setOnClickListener(ToggleClickListener(this, 1))
			nextBtn.setOnClickListener(ShareClickListener(this, 1))

			// Brightness can add up to 150 to each color channel.
			brightSeekbar.max = 150
			brightSeekbar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
				override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
					// Every change re-renders from the untouched photoBitmap with all three
					// current slider values, so effects never stack. Contrast is progress/25 (0 to
					// 4.0), brightness is the raw progress (0 to 150 added per channel) and
					// saturation is progress/20 (0 to 5.0). A user's move before any photo has
					// loaded has nothing to render; resetSeekbars' own calls still end in its catch.
					if (fromUser && !::photoBitmap.isInitialized) return
					val newBitmap = applyFilter(
						this@PhotoEditorActivity,
						photoBitmap!!,
						contrastSeekbar.progress / 25f,
						brightSeekbar.progress.toFloat(),
						saturationSeekbar.progress / 20f
					)
					// If applyFilter returns null, both ImageViews are cleared.
					photo.setImageBitmap(newBitmap)
					photo2.setImageBitmap(newBitmap)
				}

				override fun onStartTrackingTouch(seekBar: SeekBar) {}

				override fun onStopTrackingTouch(seekBar: SeekBar) {}

			})

			// A maximum of 100 gives contrast factors from 0 to 4.0; 25 gives 1.0, which leaves
			// the channels unscaled.
			contrastSeekbar.max = 100
			contrastSeekbar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
				override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
					// The same guard as the brightness slider, for the same reason.
					if (fromUser && !::photoBitmap.isInitialized) return
					val newBitmap = applyFilter(
						this@PhotoEditorActivity,
						photoBitmap!!,
						contrastSeekbar.progress / 25f,
						brightSeekbar.progress.toFloat(),
						saturationSeekbar.progress / 20f
					)
					photo.setImageBitmap(newBitmap)
					photo2.setImageBitmap(newBitmap)
				}

				override fun onStartTrackingTouch(seekBar: SeekBar) {}

				override fun onStopTrackingTouch(seekBar: SeekBar) {}

			})

			// A maximum of 100 gives saturation values from 0 to 5.0, where 20 gives 1.0, the
			// unchanged image.
			saturationSeekbar.max = 100
			saturationSeekbar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
				override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
					if (fromUser && !::photoBitmap.isInitialized) return
					val newBitmap = applyFilter(
						this@PhotoEditorActivity,
						photoBitmap!!,
						contrastSeekbar.progress / 25f,
						brightSeekbar.progress.toFloat(),
						saturationSeekbar.progress / 20f
					)
					photo.setImageBitmap(newBitmap)
					photo2.setImageBitmap(newBitmap)
				}

				override fun onStartTrackingTouch(seekBar: SeekBar) {}

				override fun onStopTrackingTouch(seekBar: SeekBar) {}

			})
			val loadingDialog: AlertDialog = AlertDialog.Builder(this).apply {
				setView(layoutInflater.inflate(R.layout.loadingdialoglayout, null))
			}.create()

			// The dialog is shown first and the sliders are reset after it; each reset triggers a
			// render with the default values.
			showPhotoDialog()
			resetSeekbars()
		} catch (e: Exception) {
			// toString on a null message gives the text "null", so a report is still sent.
			val x = e.message.toString()
			try {
				// Report the failure in the background, then continue on the main dispatcher
				val errorDialog = CoroutineHelper.async(ErrorReportSender(this, "PhotoEditorActivity-OnCreate", x, null))
				CoroutineHelper.launch(Dispatchers.Main, ReportSendTask(errorDialog, null))
			} catch (ex: Exception) {
			}
		}
	}

	fun showPhotoDialog() {
		try {
			val dialog = Dialog(this, android.R.style.Theme_Dialog).apply {
				requestWindowFeature(Window.FEATURE_NO_TITLE)
				setContentView(R.layout.dialog_photo_layout)
				setCanceledOnTouchOutside(true)
				window?.setBackgroundDrawableResource(android.R.color.transparent)

				val closeIcon: ImageView = findViewById(R.id.dialog_close)
				val cameraIcon: ImageView = findViewById(R.id.cameraicon)
				val galleryIcon: ImageView = findViewById(R.id.galleryicon)
				val cameraBtn: LinearLayout = findViewById(R.id.cameraBtn)
				val galleryBtn: LinearLayout = findViewById(R.id.galleryBtn)

				val scaledHeight = AppConstants.screenHeight
				val scaledWidth = AppConstants.screenWidth

				// The close icon is a fifteenth of the screen width, for example 1080 / 15 = 72
				// px.
				val closeIconSize = scaledWidth / 15
				closeIcon.layoutParams.width = closeIconSize
				closeIcon.layoutParams.height = closeIconSize

				val iconSize = scaledWidth / 7
				cameraIcon.layoutParams.width = iconSize
				cameraIcon.layoutParams.height = iconSize
				galleryIcon.layoutParams.width = iconSize
				galleryIcon.layoutParams.height = iconSize

				// The listener keeps the dialog so it can dismiss it.
				closeIcon.setOnClickListener(CloseDialogListener(this))

				cameraBtn.setOnClickListener(object : View.OnClickListener {
					override fun onClick(v: View?) {
						try {
							// The file is created in advance so FileProvider can produce a content
							// URI for it.
							val photoFile = File(cacheDir.absolutePath + "/temp.jpg")
							if (!photoFile.exists()) {
								photoFile.createNewFile()
							}
							// FileProvider throws IllegalArgumentException when the file is
							// outside the paths set up for that authority; the catch then swallows
							// it and the dialog stays open.
							val photoUri = FileProvider.getUriForFile(
								this@PhotoEditorActivity,
								getString(R.string.file_provider_authorities),
								photoFile
							)
							// EXTRA_OUTPUT makes the camera app write the full-size image into
							// temp.jpg.
							val cameraIntent = Intent(MediaStore.ACTION_IMAGE_CAPTURE).apply {
								putExtra(MediaStore.EXTRA_OUTPUT, photoUri)
							}
							cameraLauncher.launch(cameraIntent)
							// The dialog closes only after the launch call returns without an
							// exception.
							this@apply.dismiss()
						} catch (e: Exception) {
						}
					}
				})

				galleryBtn.setOnClickListener(object : View.OnClickListener {

					override fun onClick(v: View?) {
						try {
							val galleryIntent = Intent(Intent.ACTION_PICK).apply {
								type = "image/*"
							}
							galleryIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_GRANT_WRITE_URI_PERMISSION)
							galleryLauncher.launch(galleryIntent)
							this@apply.dismiss()
						} catch (e: Exception) {
						}
					}
				})
				// This later call replaces the earlier true, so touching outside does not close
				// the dialog.
				setCanceledOnTouchOutside(false)
				window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN)
				// The dialog spans the screen width and is only as tall as its content.
				window?.setLayout(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
				show()
			}
		} catch (e: Exception) {
		}
	}

	/**
	 * Activity result launchers must be registered before the activity is started; property
	 * initializers run during construction, so this holds.
	 */
	val galleryLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult(), GalleryResultCallback(this))

	val cameraLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult(), CameraResultCallback(this))

	val extraLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult(), EditorResultCallback(this))

	fun saveAndOpenSticker() {
		try {
			// The bitmap takes the size of the saving layout; a width or height of zero makes
			// createBitmap throw, and then nothing is saved.
			val bitmap: Bitmap = Bitmap.createBitmap(layoutSaving.width, layoutSaving.height, Bitmap.Config.ARGB_8888)
			val canvas: Canvas = Canvas(bitmap)
			layoutSaving.draw(canvas)

			val photoFile = File(cacheDir.absolutePath + "/temp2.jpg")
			val fos = FileOutputStream(photoFile)
			// Quality 90 JPEG, which has no alpha channel, so any transparent pixels are not kept.
			bitmap.compress(Bitmap.CompressFormat.JPEG, 90, fos)
			fos.flush()
			fos.close()
			// The stream is flushed and closed before StickerActivity starts, so the file is
			// complete by then.
			val stickerIntent = Intent(this, StickerActivity::class.java)
			startActivity(stickerIntent)
		} catch (w: Exception) {
		}
	}

	/**
	 * Closes the dialog it was built with on any click.
	 */
	class CloseDialogListener(private val dialog: Dialog) : View.OnClickListener {
		override fun onClick(v: View?) {
			dialog.dismiss()
		}
	}

	companion object {
		/**
		 * Each channel becomes contrast × value + brightness, and alpha is kept. With contrast 2.0
		 * and brightness 15, red 100 becomes 215, and red 200 becomes 415, which is clamped to
		 * 255. The result then goes through applySaturation.
		 */
		@JvmStatic
		fun applyFilter(editorActivity: PhotoEditorActivity, bitmap: Bitmap, contrast: Float, brightness: Float, saturation: Float): Bitmap? {
			try {
				// Scales each color channel by the contrast and offsets it by the brightness
				val colorTransform = ColorMatrix(
					floatArrayOf(
						contrast, 0f, 0f, 0f, brightness, 0f,
						contrast, 0f, 0f, brightness, 0f, 0f, contrast,
						0f, brightness, 0f, 0f, 0f, 1f, 0f
					)
				)
				// The output has the source's size and config, so it can be drawn at 0,0 without
				// scaling.
				val tempBitmap = Bitmap.createBitmap(bitmap.width, bitmap.height, bitmap.config)
				val tempCanvas = Canvas(tempBitmap)
				val tempPaint = Paint().apply {
					colorFilter = ColorMatrixColorFilter(colorTransform)
				}
				tempCanvas.drawBitmap(bitmap, 0f, 0f, tempPaint)
				return applySaturation(tempBitmap, saturation)
			} catch (e: Exception) {
				// If the color pass fails, only saturation is applied to the original bitmap.
				return applySaturation(bitmap, saturation)
			}
		}

		/**
		 * Draws the bitmap through a saturation ColorMatrix into a new bitmap. setSaturation(0)
		 * gives grayscale, 1 leaves colors as they are, and higher values strengthen them.
		 */
		@JvmStatic
		fun applySaturation(bitmap: Bitmap?, saturation: Float): Bitmap? {
			var newBitmap: Bitmap? = null
			try {
				newBitmap = Bitmap.createBitmap(bitmap!!.width, bitmap.height, bitmap.config)
				val canvas = Canvas(newBitmap)
				val paint = Paint()
				val colorMatrix = ColorMatrix()
				colorMatrix.setSaturation(saturation)
				val colorFilter = ColorMatrixColorFilter(colorMatrix)
				paint.setColorFilter(colorFilter)
				canvas.drawBitmap(bitmap, 0f, 0f, paint)
				return newBitmap
			} catch (e: Exception) {
				// Returns null when the input is null or allocation fails; if the drawing step
				// fails, the new, still-empty bitmap is returned.
				return newBitmap
			}
		}
	}

	/**
	 * Sets the default look. Brightness 15 adds 15 per channel, contrast 25 / 25 = 1.0 is
	 * unchanged, and saturation 15 / 20 = 0.75 slightly mutes colors.
	 */
	fun resetSeekbars() {
		try {
			// Each setProgress calls its listener, so three renders run, and the last one uses all
			// three defaults.
			brightSeekbar.setProgress(3 * 5)
			contrastSeekbar.setProgress(5 * 5)
			saturationSeekbar.setProgress(3 * 5)
		} catch (e: Exception) {
		}
	}

	/**
	 * The set of editor changes the pickers and touch handling can ask for, without direct access
	 * to the activity's views.
	 */
	interface EditCallback {
		fun applyMatrix(m: Matrix)

		fun setPhotoAlpha(alpha: Float)

		fun setBackgroundRes(resId: Int)

		fun setDressMask(dressRes: Int, maskRes: Int)
	}
}
