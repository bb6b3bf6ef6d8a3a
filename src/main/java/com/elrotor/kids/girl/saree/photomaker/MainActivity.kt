/*
 * Home screen: onCreate wires the four menu buttons to their listeners, and the start button opens
 * PhotoEditorActivity directly. onBackPressed builds an exit dialog from dialog_exit instead of
 * leaving, and hands the dialog to both of its buttons' listeners.
 */
package com.elrotor.kids.girl.saree.photomaker

import android.app.AlertDialog
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import app.listeners.DialogOrStickerClickListener
import app.listeners.DismissAndFinishClickListener
import app.listeners.OpenAlbumClickListener
import app.listeners.ShareClickListener
import app.listeners.ToggleClickListener

/**
 * The main menu: start a photo, the album, the greetings and sharing the app. Back asks before
 * leaving.
 */
class MainActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)

        findViewById<View>(R.id.startBtn).setOnClickListener { startActivity(Intent(this, PhotoEditorActivity::class.java)) }
        findViewById<View>(R.id.albumBtn).setOnClickListener(OpenAlbumClickListener(this))
        findViewById<View>(R.id.greetingsBtn).setOnClickListener(ToggleClickListener(this, 0))
        findViewById<View>(R.id.shareBtn).setOnClickListener(ShareClickListener(this, 0))
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        // A null root is used because the view's parent is the dialog, which exists only after
        // create.
        val view = layoutInflater.inflate(R.layout.dialog_exit, null)
        val dialog = AlertDialog.Builder(this).setView(view).create()
        view.findViewById<View>(R.id.yesBtn).setOnClickListener(DismissAndFinishClickListener(dialog, this))
        view.findViewById<View>(R.id.noBtn).setOnClickListener(DialogOrStickerClickListener(0, dialog))
        dialog.show()
    }
}
