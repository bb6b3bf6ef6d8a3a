/*
 * Adapter over six dresses, each paired with the mask at the same index. Binding sizes each cell
 * from AppConstants.screenWidth and draws the dress as the cell's background. It also sets a
 * DressItemClickListener that reads both arrays at the bound position on click.
 */
package com.elrotor.kids.girl.saree.photomaker

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout

import androidx.recyclerview.widget.RecyclerView

import app.listeners.AppConstants
import app.listeners.DressItemClickListener

/**
 * Lists the dresses. A click hands the dress and its mask, read at the same position, to the
 * EditCallback.
 */
class DressAdapter(@JvmField val listener: PhotoEditorActivity.EditCallback) : RecyclerView.Adapter<DressAdapter.DressViewHolder>() {

    @JvmField val imageIds = arrayOf(
        R.drawable.d_01,
        R.drawable.d_02,
        R.drawable.d_03,
        R.drawable.d_04,
        R.drawable.d_05,
        R.drawable.d_06,
    )

    /** The masks, in the order of imageIds: each is opaque where the photo shows. */
    @JvmField val maskIds = arrayOf(
        R.drawable.m_01,
        R.drawable.m_02,
        R.drawable.m_03,
        R.drawable.m_04,
        R.drawable.m_05,
        R.drawable.m_06,
    )

    /**
     * The count follows imageIds alone, so maskIds must keep at least as many entries; otherwise a
     * click on the last dresses would read past its end.
     */
    override fun getItemCount(): Int {
        return imageIds.size
    }

    override fun onBindViewHolder(holder: DressViewHolder, position: Int) {
        try {
            // The same 2:3 cells as the background frames.
            val w = (AppConstants.screenWidth / 5.1).toInt()
            val container = holder.itemView.findViewById<RelativeLayout>(R.id.dressitem)
            val dressImage = holder.itemView.findViewById<ImageView>(R.id.dressimage)

            // With screenWidth 1080, w = (1080 / 5.1).toInt() = 211 and the height is (1.5 *
            // 211).toInt() = 316, so about five cells fit across.
            container.layoutParams.width = w
            container.layoutParams.height = (1.5 * w).toInt()
            dressImage.layoutParams.width = w
            dressImage.layoutParams.height = (1.5 * w).toInt()

            // As a background the drawable is stretched to the cell's bounds, 211 by 316 in that
            // example, rather than scaled by the ImageView.
            dressImage.setBackgroundResource(imageIds[position])
            holder.itemView.setOnClickListener(DressItemClickListener(this, position))
        } catch (e : Exception) {}
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DressViewHolder {
        val v = LayoutInflater.from(parent.context)
            .inflate(R.layout.dress_item, parent, false)
        return DressViewHolder(v)
    }

    inner class DressViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
}
