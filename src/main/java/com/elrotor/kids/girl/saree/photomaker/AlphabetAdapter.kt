/*
 * Adapter over twelve fixed sticker drawables. Each bind sizes the cell square from
 * AppConstants.screenWidth, shows the drawable for its position and sets an
 * ItemActionClickListener carrying the adapter and position. listener is the StickerActivity
 * callback kept for that handler.
 */
package com.elrotor.kids.girl.saree.photomaker

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout

import androidx.recyclerview.widget.RecyclerView

import app.listeners.AppConstants
import app.listeners.ItemActionClickListener

/**
 * Lists the sticker pictures on the sticker panel. A click hands the picture's drawable id to the
 * listener.
 */
class AlphabetAdapter(@JvmField val listener: StickerActivity.OnStickerSelectedListener) : RecyclerView.Adapter<AlphabetAdapter.PictureViewHolder>() {

    /**
     * Position in this array is the item position, so reordering it changes which sticker each
     * cell shows and reports.
     */
    @JvmField val letterIds = arrayOf(
        R.drawable.sticker_01,
        R.drawable.sticker_02,
        R.drawable.sticker_03,
        R.drawable.sticker_04,
        R.drawable.sticker_05,
        R.drawable.sticker_06,
        R.drawable.sticker_07,
        R.drawable.sticker_08,
        R.drawable.sticker_09,
        R.drawable.sticker_10,
        R.drawable.sticker_11,
        R.drawable.sticker_12,
    )

    override fun getItemCount(): Int {
        return letterIds.size
    }

    override fun onBindViewHolder(holder: PictureViewHolder, position: Int) {
        try {
            // Square cells for the three-column grid, as for the letters.
            val w = (AppConstants.screenWidth / 3.1).toInt()
            val container = holder.itemView.findViewById<RelativeLayout>(R.id.stickerpictureitem)
            val pictureImage = holder.itemView.findViewById<ImageView>(R.id.stickerpicture)

            // With screenWidth 1080, w = (1080 / 3.1).toInt() = 348, so three cells take 1044 px
            // and leave 36 px. Before WelcomeActivity has run, screenWidth is 0 and every cell is
            // 0 px.
            container.layoutParams.width = w
            container.layoutParams.height = w
            pictureImage.layoutParams.width = w
            pictureImage.layoutParams.height = w

            pictureImage.setImageResource(letterIds[position])
            // A new listener on each bind keeps a recycled view from reporting the position it had
            // before.
            holder.itemView.setOnClickListener(ItemActionClickListener(this, position))
        } catch (e : Exception) {}
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PictureViewHolder {
        val v = LayoutInflater.from(parent.context)
            .inflate(R.layout.sticker_picture_item, parent, false)
        return PictureViewHolder(v)
    }

    inner class PictureViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
}
