/*
 * Viewer for one saved picture. onCreate attaches an AdView, decodes the file named by the "path"
 * extra into the image view and wires the share button; getPhotoUri turns that same path into a
 * content uri.
 */
package com.elrotor.kids.girl.saree.photomaker

import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.FileProvider
import com.google.android.gms.ads.AdView
import app.listeners.GreetingPhotoAdLayoutListener
import app.listeners.ShareNavigationClickListener
import java.io.File

/**
 * Shows the saved picture at the "path" extra and shares it.
 */
class PhotoActivity : AppCompatActivity() {
    @JvmField var adLoaded = false
    lateinit var adView: AdView
    lateinit var adContainerView: FrameLayout
    lateinit var photo: ImageView
    var path = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_photo)

        adContainerView = findViewById(R.id.ad_view_container)
        adView = AdView(this)
        adContainerView.addView(adView)
        adContainerView.viewTreeObserver.addOnGlobalLayoutListener(GreetingPhotoAdLayoutListener(this, 1))

        path = intent.getStringExtra("path") ?: ""
        photo = findViewById(R.id.photo)
        // decodeFile returns null when the file cannot be read or decoded, and the view then shows
        // no picture.
        photo.setImageBitmap(BitmapFactory.decodeFile(path))
        findViewById<View>(R.id.shareBtn).setOnClickListener(ShareNavigationClickListener(this, 1))
    }

    /** A content uri for the picture that another app may read. */
    fun getPhotoUri(): Uri {
        // FileProvider throws IllegalArgumentException when the file lies outside the paths
        // configured for that authority.
        return FileProvider.getUriForFile(this, getString(R.string.file_provider_authorities), File(path))
    }
}
