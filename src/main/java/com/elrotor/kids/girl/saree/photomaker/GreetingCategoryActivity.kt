/*
 * Category picker: onCreate attaches an AdView and lists loadCategories in a vertical
 * CategoryAdapter. A tap reaches categoryClickListener, which replaces the contents of the shared
 * TemplateHolder.templates with that category's greetings. It then starts GreetingActivity, which
 * reads them at once.
 */
package com.elrotor.kids.girl.saree.photomaker

import android.content.Intent
import android.os.Bundle
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.gms.ads.AdView
import app.listeners.AdLayoutListener
import app.listeners.Category
import app.listeners.TemplateHolder

/**
 * The greeting categories. A tap puts the category's greetings into TemplateHolder and opens the
 * greeting viewer.
 */
class GreetingCategoryActivity : AppCompatActivity() {
    @JvmField var adLoaded = false
    lateinit var adView: AdView
    lateinit var adContainerView: FrameLayout
    lateinit var categoryRecyclerView: RecyclerView

    val categoryClickListener = object : CategoryAdapter.OnCategoryClickListener {
        override fun onCategoryClick(category: Category) {
            // Clearing first matters because the static list outlives screens; without it the
            // greetings of earlier picks would stay. An empty category leaves the list empty, and
            // the viewer's first read at index 0 would then fail.
            TemplateHolder.templates.clear()
            TemplateHolder.templates.addAll(category.greetings)
            startActivity(Intent(this@GreetingCategoryActivity, GreetingActivity::class.java))
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_greeting_category)

        adContainerView = findViewById(R.id.ad_view_container)
        adView = AdView(this)
        adContainerView.addView(adView)
        adContainerView.viewTreeObserver.addOnGlobalLayoutListener(AdLayoutListener(this, 1))

        categoryRecyclerView = findViewById(R.id.categoryRecyclerview)
        categoryRecyclerView.layoutManager = LinearLayoutManager(this)
        categoryRecyclerView.adapter = CategoryAdapter(loadCategories(), categoryClickListener)
    }

    /** Pairs each name of greeting_categories with the string array at its index in greeting_lists. */
    fun loadCategories(): List<Category> {
        val names = resources.getStringArray(R.array.greeting_categories)
        val lists = resources.obtainTypedArray(R.array.greeting_lists)
        // mapIndexed on an array runs eagerly, so every read from lists finishes before recycle,
        // after which the TypedArray must not be used. Names [A, B] with greeting_lists [x, y]
        // give Category(A, strings of x) and Category(B, strings of y).
        val categories = names.mapIndexed { i, name ->
            Category(name, resources.getStringArray(lists.getResourceId(i, 0)).toList())
        }
        lists.recycle()
        return categories
    }
}
