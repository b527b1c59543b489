/*
 * Measures and lays out a RecyclerView of five fixed-height cards at 1,080 × 100 with the
 * horizontal layout manager. It then checks the width the manager gives each card and how many
 * cards it attaches.
 */
package com.evtetec.prism.cards.ui.layoutmanager

import android.content.Context
import android.view.View
import android.view.View.MeasureSpec
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import unnamed.GridSpec

@RunWith(RobolectricTestRunner::class)
class PrismHorizontalLinearLayoutManagerTest {
    @Test
    fun eachCardTakesItsColumnsOfTheGridLessThePadding() {
        val context = ApplicationProvider.getApplicationContext<Context>()
        val list = RecyclerView(context)
        list.layoutManager = PrismHorizontalLinearLayoutManager(context, GridSpec(12, 16f), 4f)
        list.adapter = object : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
                object : RecyclerView.ViewHolder(View(parent.context).apply {
                    // The declared width of 10 is not what the assertion sees, so the card width
                    // comes from the layout manager.
                    layoutParams = RecyclerView.LayoutParams(10, 100)
                }) {}
            override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) = Unit
            override fun getItemCount() = 5
        }

        list.measure(MeasureSpec.makeMeasureSpec(1080, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(100, MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 100)

        // 1080 / 12 units * 4 columns - 16 padding
        assertEquals(344, list.getChildAt(0).width)
        // 1,080 / 344 ≈ 3.1, so three whole cards and part of a fourth fit, and the fifth is not
        // attached.
        assertEquals(4, list.childCount)
    }
}
