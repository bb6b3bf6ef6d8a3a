/*
 * Builds the album grid. onCreate attaches an AdView, fills the shared AppConstants.imagePaths
 * from the pictures folder, then gives a three-column grid an AlbumAdapter with
 * albumSelectListener. A tap calls onNavigate, which opens PhotoActivity with the path in the
 * "path" extra that PhotoActivity reads back.
 */
package com.elrotor.kids.girl.saree.photomaker

import android.content.Intent
import android.os.Bundle
import android.os.Environment
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.gms.ads.AdView
import app.listeners.AdLayoutListener
import app.listeners.AppConstants
import app.listeners.ReverseStringComparator
import java.util.Collections

/**
 * The album: the pictures saved in Pictures/PhotoStudio, newest first, in a grid. A tap opens one
 * on the photo screen.
 */
class AlbumActivity : AppCompatActivity() {
    @JvmField var adLoaded = false
    lateinit var adView: AdView
    lateinit var adContainerView: FrameLayout
    lateinit var albumRecyclerView: RecyclerView

    interface OnAlbumSelectedListener {
        fun onNavigate(path: String)
    }

    val albumSelectListener = object : OnAlbumSelectedListener {
        override fun onNavigate(path: String) {
            val intent = Intent(this@AlbumActivity, PhotoActivity::class.java)
            intent.putExtra("path", path)
            startActivity(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_album)

        adContainerView = findViewById(R.id.ad_view_container)
        adView = AdView(this)
        adContainerView.addView(adView)
        adContainerView.viewTreeObserver.addOnGlobalLayoutListener(AdLayoutListener(this, 0))

        // The shared list is filled before the adapter is created, so the grid is built over
        // current paths.
        loadImagePaths()
        albumRecyclerView = findViewById(R.id.albumRecyclerview)
        albumRecyclerView.layoutManager = GridLayoutManager(this, 3)
        albumRecyclerView.adapter = AlbumAdapter(this, albumSelectListener)
    }

    /**
     * StickerActivity names each picture by its save time in milliseconds, so sorting the paths
     * in reverse puts the newest first. A missing folder leaves the list empty.
     */
    fun loadImagePaths() {
        // The list is static and outlives this screen, so it is cleared first; otherwise reopening
        // the album would add every path again.
        AppConstants.imagePaths.clear()
        val folder = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES + "/" + "PhotoStudio")
        // listFiles returns null when the folder is missing or cannot be read, and the ?. calls
        // then add nothing; subfolders are dropped by the isFile filter.
        folder.listFiles()?.filter { it.isFile }?.mapTo(AppConstants.imagePaths) { it.absolutePath }
        Collections.sort(AppConstants.imagePaths, ReverseStringComparator())
    }
}
