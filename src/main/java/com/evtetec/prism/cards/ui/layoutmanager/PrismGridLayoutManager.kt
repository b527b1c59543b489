package com.evtetec.prism.cards.ui.layoutmanager

import android.content.Context
import androidx.recyclerview.widget.GridLayoutManager

/**
 * GridLayoutManager that also holds the card column count.
 */
internal class PrismGridLayoutManager(
    context: Context,
    spanCount: Int,
    orientation: Int,
    /**
     * The card column count.
     */
    val cardColumnCount: Float
) : GridLayoutManager(context, spanCount, orientation, false)
