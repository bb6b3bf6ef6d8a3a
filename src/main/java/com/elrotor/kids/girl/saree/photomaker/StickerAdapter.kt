/*
 * Offers the letter drawables alphabet_a1 to alphabet_z1 as square grid cells; the activity
 * attaches it to the list it calls alphabetRecyclerView. Each cell shows its drawable as the
 * ImageView source and gets a click handler built from this adapter and the cell's position. The
 * listener field holds the activity's stickerSelectListener, which treats the value it receives as
 * a drawable resource id and adds that drawable as a sticker.
 */
package com.elrotor.kids.girl.saree.photomaker

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout

import androidx.recyclerview.widget.RecyclerView

import app.listeners.AppConstants
import app.listeners.SelectionClickListener

class StickerAdapter(@JvmField val listener: StickerActivity.OnStickerSelectedListener) : RecyclerView.Adapter<StickerAdapter.StickerViewHolder>() {

    /**
     * Position indexes this array directly, so position 0 is alphabet_a1 and getItemCount is
     * always 26.
     */
    @JvmField val stickerResIds = arrayOf(
        R.drawable.alphabet_a1,
        R.drawable.alphabet_b1,
        R.drawable.alphabet_c1,
        R.drawable.alphabet_d1,
        R.drawable.alphabet_e1,
        R.drawable.alphabet_f1,
        R.drawable.alphabet_g1,
        R.drawable.alphabet_h1,
        R.drawable.alphabet_i1,
        R.drawable.alphabet_j1,
        R.drawable.alphabet_k1,
        R.drawable.alphabet_l1,
        R.drawable.alphabet_m1,
        R.drawable.alphabet_n1,
        R.drawable.alphabet_o1,
        R.drawable.alphabet_p1,
        R.drawable.alphabet_q1,
        R.drawable.alphabet_r1,
        R.drawable.alphabet_s1,
        R.drawable.alphabet_t1,
        R.drawable.alphabet_u1,
        R.drawable.alphabet_v1,
        R.drawable.alphabet_w1,
        R.drawable.alphabet_x1,
        R.drawable.alphabet_y1,
        R.drawable.alphabet_z1  )

    override fun getItemCount(): Int {
        return stickerResIds.size
    }

    override fun onBindViewHolder(holder: StickerViewHolder, position: Int) {
        try {

            // Width and height both use screenWidth / 3.1, so cells are square: on a 1080-pixel
            // screen that is 348, and three columns take 1044 pixels, which fits the three-column
            // grid the activity sets up.
            val w = (AppConstants.screenWidth / 3.1).toInt()
            val container = holder.itemView.findViewById<RelativeLayout>(R.id.stickeritem)
            val stickerImage = holder.itemView.findViewById<ImageView>(R.id.sticker)

            container.layoutParams.width = w
            container.layoutParams.height = w

            val param = stickerImage.layoutParams
            param.width = w
            param.height = w

            stickerImage.setImageResource(stickerResIds[position])

            holder.itemView.setOnClickListener(SelectionClickListener(this,position))

        } catch (e : Exception) {}
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): StickerViewHolder {
        val v = LayoutInflater.from(parent.context)
            .inflate(R.layout.sticker_item, parent, false)
        return StickerViewHolder(v)
    }

    inner class StickerViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

}
