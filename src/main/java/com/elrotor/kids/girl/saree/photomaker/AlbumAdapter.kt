/*
 * Shows each path in AppConstants.imagePaths as a grid cell whose image Glide loads from that
 * path. The adapter keeps no list of its own, so the count and each bound item come straight from
 * that shared list whenever RecyclerView asks.
 */
package com.elrotor.kids.girl.saree.photomaker

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide

import app.listeners.AppConstants
import app.listeners.ItemClickListener

class AlbumAdapter(val context: Context?, @JvmField val navigateToNextScreen: AlbumActivity.OnAlbumSelectedListener) : RecyclerView.Adapter<AlbumAdapter.AlbumViewHolder>() {

    override fun getItemCount(): Int {
        return AppConstants.imagePaths.size
    }

    override fun onBindViewHolder(holder: AlbumViewHolder, position: Int) {
        val item = AppConstants.imagePaths[position]
        try {
            // Cells are 1/3.15 of the screen wide and 1.5 times that tall: on a 1080-pixel screen,
            // 1080 / 3.15 = 342.86, truncated to 342 wide and 513 high.
            val w = (AppConstants.screenWidth / 3.15).toInt()
            val container = holder.itemView.findViewById<RelativeLayout>(R.id.albumitem)
            val albumImage = holder.itemView.findViewById<ImageView>(R.id.photo)

            container.layoutParams.width = w
            container.layoutParams.height = (1.5 * w).toInt()

            val param = albumImage.layoutParams
            param.width = w
            param.height = (1.5 * w).toInt()
    
            // Glide gets the application context; if context is null the !! throws, the catch
            // below takes it, and the cell is left with no image and no click handler.
            Glide.with(context!!.applicationContext)
                .load(item)
                .into(albumImage)
            holder.itemView.setOnClickListener(
                ItemClickListener(
                    this,
                    item,
                    0
                )
            )
        } catch (e : Exception) {}
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AlbumViewHolder {
        val v = LayoutInflater.from(parent.context)
            .inflate(R.layout.album_item, parent, false)
        return AlbumViewHolder(v)
    }

    inner class AlbumViewHolder(itemView: View) :
        RecyclerView.ViewHolder(itemView)
}
