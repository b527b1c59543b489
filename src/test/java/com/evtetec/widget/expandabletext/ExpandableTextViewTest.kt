/*
 * Measures an ExpandableTextView at an exact width of 400 pixels in Robolectric and checks how a
 * story too long for that width is cut. The first test follows the whole cycle: the collapsed text
 * ends in an ellipsis and the expand label, and the content description keeps the full story.
 * Tapping the label's clickable span then shows the story followed by the collapse label, and the
 * state stream emits Expanded. The second test sets the text before the first measure on a padded
 * view and expects the same cut once measured.
 */
package com.evtetec.widget.expandabletext

import android.text.Spanned
import android.text.TextUtils
import android.text.style.ClickableSpan
import android.view.ContextThemeWrapper
import android.view.View.MeasureSpec
import android.view.ViewGroup
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import unnamed.R

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ExpandableTextViewTest {

    /**
     * The assertions expect this text to be cut at 400 pixels wide; only its length matters, not
     * its wording.
     */
    private val story = "The council met late into the night to weigh the new budget, " +
        "and after hours of debate the members agreed to fund the library, the parks and the roads."

    @Test
    fun aLongTextIsCutWithTheExpandLabelWhoseTapShowsAllOfItWithTheCollapseLabel() {
        val context = ContextThemeWrapper(ApplicationProvider.getApplicationContext(), R.style.AppThemeDtci)
        val attrs = Robolectric.buildAttributeSet()
            .addAttribute(R.attr.expandText, "More")
            .addAttribute(R.attr.collapseText, "Less")
            .build()
        val view = ExpandableTextView(context, attrs).apply {
            ellipsize = TextUtils.TruncateAt.END
            layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        }
        val states = view.observeCollapseState().test()

        view.setText(story, emptyList<Any>())
        // An exact width with an unspecified height lays the text out at 400 pixels; the collapsed
        // text is read only after this call.
        view.measure(MeasureSpec.makeMeasureSpec(400, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED))
        val collapsed = view.getText().toString()
        assertTrue(collapsed, collapsed.endsWith("… More") && collapsed.length < story.length)
        assertEquals(story, view.contentDescription)

        // single() fails the test unless the collapsed text holds exactly one clickable span, the
        // expand label.
        val label = (view.getText() as Spanned).let { it.getSpans(0, it.length, ClickableSpan::class.java).single() }
        label.onClick(view)

        assertEquals("$story Less", view.getText().toString())
        // Only Expanded is expected, so the collapsed cut made during measure emits nothing on
        // this stream.
        states.assertValues(ExpandableTextState.Expanded)
    }

    @Test
    fun aTextSetOnAPaddedViewBeforeItsFirstMeasureIsCutOnceMeasured() {
        val context = ContextThemeWrapper(ApplicationProvider.getApplicationContext(), R.style.AppThemeDtci)
        val attrs = Robolectric.buildAttributeSet()
            .addAttribute(R.attr.expandText, "More")
            .build()
        val view = ExpandableTextView(context, attrs).apply {
            ellipsize = TextUtils.TruncateAt.END
            layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            // Horizontal padding of 16 on each side leaves 400 - 32 = 368 pixels for the text, and
            // the cut is still expected.
            setPadding(16, 0, 16, 0)
        }

        view.setText(story, emptyList<Any>())
        view.measure(MeasureSpec.makeMeasureSpec(400, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED))

        val collapsed = view.getText().toString()
        assertTrue(collapsed, collapsed.endsWith("… More") && collapsed.length < story.length)
    }
}
