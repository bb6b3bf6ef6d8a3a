/*
 * Lists a fixed set of twenty frame backgrounds from drawable resources for the photo editor. Each
 * cell is sized from the shared screen width, shows its drawable as the ImageView background and
 * gets a click handler built from this adapter and the cell's position. The EditCallback passed in
 * is kept in a public field.
 */
package com.elrotor.kids.girl.saree.photomaker

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout

import androidx.recyclerview.widget.RecyclerView

import app.listeners.AppConstants
import app.listeners.AdapterItemClickListener

class FrameAdapter(@JvmField val listener: PhotoEditorActivity.EditCallback) : RecyclerView.Adapter<FrameAdapter.FrameViewHolder>() {

    /**
     * A cell's position indexes this array directly, so position 0 shows bg_01 and the count is
     * always 20.
     */
    @JvmField val frameResIds = arrayOf(
    R.drawable.bg_01,
    R.drawable.bg_02,
    R.drawable.bg_03,
    R.drawable.bg_04,
    R.drawable.bg_05,
    R.drawable.bg_06,
    R.drawable.bg_07,
    R.drawable.bg_08,
    R.drawable.bg_09,
    R.drawable.bg_10,
    R.drawable.bg_11,
    R.drawable.bg_12,
    R.drawable.bg_13,
    R.drawable.bg_14,
    R.drawable.bg_15,
    R.drawable.bg_16,
    R.drawable.bg_17,
    R.drawable.bg_18,
    R.drawable.bg_19,
    R.drawable.bg_20,
    )

    override fun getItemCount(): Int {
        return frameResIds.size
    }

    override fun onBindViewHolder(holder: FrameViewHolder, position: Int) {
        try {

            // On a 1080-pixel screen, 1080 / 5.1 = 211.76, so cells are 211 wide and 316 high (1.5
            // × 211 = 316.5, truncated).
            val w = (AppConstants.screenWidth / 5.1).toInt()
            val container = holder.itemView.findViewById<RelativeLayout>(R.id.frameitem)
            val stickerImage = holder.itemView.findViewById<ImageView>(R.id.frame)

            container.layoutParams.width = w
            container.layoutParams.height = (1.5 * w).toInt()

            val param = stickerImage.layoutParams
            param.width = w
            param.height = (1.5 * w).toInt()

            stickerImage.setBackgroundResource(frameResIds[position])

            holder.itemView.setOnClickListener(AdapterItemClickListener(this,position))

        } catch (e : Exception) {}
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FrameViewHolder {
        val v = LayoutInflater.from(parent.context)
            .inflate(R.layout.frame_item, parent, false)
        return FrameViewHolder(v)
    }

    inner class FrameViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

}
