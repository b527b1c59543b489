/*
 * A SearchView that reads two optional XML attributes: a drawable applied as the background of the
 * inner search_edit_frame view, and a maxLength that caps the query text. It also copies the query
 * field's focus into the view's selected state. Length limits are kept as InputFilter.LengthFilter
 * entries on the inner search_src_text EditText.
 */
package com.evtetec.ui.widgets

import android.content.Context
import android.graphics.drawable.Drawable
import android.text.InputFilter
import android.util.AttributeSet
import android.view.View
import android.widget.EditText
import androidx.appcompat.widget.SearchView
import unnamed.Ids
import unnamed.R.styleable as Styleables

class LegacySearchView
@JvmOverloads
constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : SearchView(context, attrs, defStyle) {

    init {
        // With no attrs nothing is read, but the focus listener below is still installed.
        attrs?.let {
            val style = Styleables.LegacySearchView
            val attributes = context.obtainStyledAttributes(attrs, style, 0, 0)
            setupEditFrameBackground(attributes.getDrawable(Styleables.LegacySearchView_editFrameBackground))
            // -1 marks an unset attribute, and any negative value becomes null, which only clears
            // length filters.
            attributes.getInt(Styleables.LegacySearchView_maxLength, -1).let { maxLength ->
                applyMaxLength(maxLength.takeIf { maxLength >= 0 })
            }
            attributes.recycle()
        }
        setOnQueryTextFocusChangeListener { _, hasFocus -> isSelected = hasFocus }
    }

    private fun setupEditFrameBackground(drawable: Drawable?) {
        drawable?.let {
            findViewById<View>(Ids.search_edit_frame)?.background = it
        }
    }

    fun addLengthFilter(maxLength: Int) {
        // The !! throws if the layout has no search_src_text view. Existing filters are kept and
        // the new one is appended.
        findViewById<EditText>(Ids.search_src_text)!!.run {
            filters = (filters + InputFilter.LengthFilter(maxLength))
        }
    }

    fun removeLengthFilters() {
        findViewById<EditText>(Ids.search_src_text)!!.run {
            filters = filters.filter { it !is InputFilter.LengthFilter }.toTypedArray()
        }
    }

    fun applyMaxLength(maxLength: Int?) {
        // Clearing first means this method leaves at most one length filter: applyMaxLength(10)
        // followed by applyMaxLength(5) leaves only the 5 limit.
        removeLengthFilters()
        maxLength?.run { addLengthFilter(this) }
    }
}
