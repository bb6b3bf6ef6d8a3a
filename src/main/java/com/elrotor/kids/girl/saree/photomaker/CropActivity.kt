/*
 * Puts a photo under a shaped mask so touch gestures can position it inside a crop frame, with a
 * banner ad in its own container. onCreate builds the views, sizes them from the screen width,
 * loads the cached photo or a placeholder, resets the shared static matrices in
 * PhotoTouchListener, and then attaches that listener. The listener hands each new matrix back
 * through matrixCallback, which applies it to the photo. The done button passes saving to
 * CropSaveClickListener.
 */
package com.elrotor.kids.girl.saree.photomaker

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.os.Bundle
import android.widget.FrameLayout
import android.widget.ImageView
import app.listeners.AppConstants
import app.listeners.CropAdLayoutListener
import app.listeners.CropSaveClickListener
import com.elrotor.framedesign.MaskableFrameLayout
import androidx.appcompat.app.AppCompatActivity
import com.google.android.gms.ads.AdView
import java.io.File

class CropActivity : AppCompatActivity() {
    lateinit var photo: ImageView
    lateinit var shape: ImageView
    lateinit var mask: MaskableFrameLayout
    lateinit var touch5: PhotoTouchListener
    lateinit var doneBtn: ImageView
    lateinit var layoutSaving: FrameLayout
    lateinit var dummylayoutSaving: FrameLayout

    lateinit var adView: AdView
    lateinit var adContainerView: FrameLayout
    @JvmField var adLoaded: Boolean = false

    public override fun onCreate(savedinstance: Bundle?) {
        super.onCreate(savedinstance)

        try {
            setContentView(R.layout.activity_crop)
            adContainerView = findViewById(R.id.ad_view_container)
            adView = AdView(this)
            adContainerView.addView(adView)

            adContainerView.viewTreeObserver.addOnGlobalLayoutListener(
                CropAdLayoutListener(this@CropActivity)
            )
            // matrixCallback is already set because property initializers run at construction, and
            // it reads photo only when called, after photo is assigned below.
            touch5 = PhotoTouchListener(this, matrixCallback)
            layoutSaving = findViewById(R.id.layoutforsaving)
            dummylayoutSaving = findViewById(R.id.dummylayoutforsaving)
            photo = findViewById(R.id.photo)
            shape = findViewById(R.id.shape)
            doneBtn = findViewById(R.id.doneBtn)
            mask = findViewById(R.id.mask)


            // For a 1080 px screen, this gives a 135 px square button, and both saving layouts
            // become 864 px wide by 1080 px tall.
            val doneBtnSize = AppConstants.screenWidth/8
            doneBtn.layoutParams.width = doneBtnSize
            doneBtn.layoutParams.height = doneBtnSize

            val layoutWidth = (AppConstants.screenWidth * 0.80).toInt()
            layoutSaving.layoutParams.width = layoutWidth
            layoutSaving.layoutParams.height = (AppConstants.screenWidth)

            dummylayoutSaving.layoutParams.width = layoutWidth
            dummylayoutSaving.layoutParams.height = (AppConstants.screenWidth)

            mask.setMask(R.drawable.crop_mask)
            shape.setBackgroundResource(R.drawable.crop_shape)

            // Use the cached photo if present, otherwise a transparent placeholder
            val bitmap: Bitmap =if(!File(cacheDir.absolutePath + "/temp.jpg").exists()){
                BitmapFactory.decodeResource(resources,R.drawable.transparent_300x450 )
            } else{
                BitmapFactory.decodeFile(cacheDir.absolutePath + "/temp.jpg")

            }
            photo.setImageBitmap(bitmap)
            // Fresh matrices drop any transform left in the static fields by an earlier crop, so
            // the new photo starts unscaled and unmoved.
            PhotoTouchListener.savedMatrix = Matrix()
            PhotoTouchListener.matrix = Matrix()
            photo.setOnTouchListener(touch5)
            doneBtn.setOnClickListener(CropSaveClickListener(this))
        } catch (ignored: Exception) {
        }
    }

    val matrixCallback: MatrixCallback = object : MatrixCallback {
        override fun applyMatrix(m: Matrix) {
            try {
                // An exception here, such as photo not yet being initialized, is caught and that
                // matrix is dropped.
                photo.imageMatrix = m
            } catch (ignored: Exception) {
            }
        }
    }

    interface MatrixCallback {
        fun applyMatrix(m: Matrix)
    }
}
