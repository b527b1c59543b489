/*
 * Binds two keyed sources that share one item object into the view. It checks that the second bind
 * reuses the child inflated for the first and rebinds its text in place rather than adding a view.
 */
package com.evtetec.pinwheel.v2.widget

import android.view.View
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import io.reactivex.Observable
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import unnamed.Item
import unnamed.KeyedSource
import unnamed.SourceParams

@RunWith(RobolectricTestRunner::class)
class PinwheelCustomViewV2Test {
    /**
     * Inflates the platform's simple_list_item_1, whose root is a TextView, and emits the bound
     * string once so a test observer sees exactly that value.
     */
    private class TextItem : Item<SourceParams, String>(SourceParams::class.java) {
        override val layoutId = android.R.layout.simple_list_item_1
        override fun createHolder(view: View) = SourceParams(view)
        override fun SourceParams.bind(item: String): Observable<*> {
            (itemView as TextView).text = item
            return Observable.just(item)
        }
    }

    @Test
    fun aSourceOfTheSameLayoutIsBoundAgainIntoTheViewItInflated() {
        val view = PinwheelCustomViewV2(ApplicationProvider.getApplicationContext(), Robolectric.buildAttributeSet().build())
        val item = TextItem()

        view.bind(KeyedSource("first", item), true).test().assertValues("first")
        val shown = view.getChildAt(0)
        view.bind(KeyedSource("second", item), false).test().assertValues("second")

        // One child, the same instance, now showing the second text.
        assertEquals(1, view.childCount)
        assertSame(shown, view.getChildAt(0))
        assertEquals("second", (shown as TextView).text.toString())
    }
}
