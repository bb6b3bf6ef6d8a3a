/*
 * Adapter over the Category list from GreetingCategoryActivity. Each bind writes the name into
 * categoryName and sets an ItemClickListener carrying this adapter and the category, so a tap can
 * reach categoryClickListener.
 */
package com.elrotor.kids.girl.saree.photomaker

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import app.listeners.Category
import app.listeners.ItemClickListener

/**
 * Lists the greeting categories by name. A click hands the category to categoryClickListener.
 */
class CategoryAdapter(val categories: List<Category>, @JvmField val categoryClickListener: OnCategoryClickListener) : RecyclerView.Adapter<CategoryAdapter.ItemHolder>() {

    interface OnCategoryClickListener {
        fun onCategoryClick(category: Category)
    }

    override fun getItemCount(): Int {
        return categories.size
    }

    override fun onBindViewHolder(holder: ItemHolder, position: Int) {
        val category = categories[position]
        holder.itemView.findViewById<TextView>(R.id.categoryName).text = category.name
        // The listener is replaced on every bind, so a recycled row always holds the category now
        // at its position.
        holder.itemView.setOnClickListener(ItemClickListener(this, category, 1))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemHolder {
        // attachToRoot is false because RecyclerView adds the row view itself.
        val v = LayoutInflater.from(parent.context)
            .inflate(R.layout.category_item, parent, false)
        return ItemHolder(v)
    }

    class ItemHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
}
