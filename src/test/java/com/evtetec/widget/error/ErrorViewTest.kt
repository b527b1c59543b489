/*
 * Builds an ErrorView under the app theme in Robolectric, with a title given in its attribute set.
 * It checks that this title replaces the default one while the body keeps its default string. It
 * also checks that two clicks on the retry button reach the retry stream as two RetryEvent values.
 */
package com.evtetec.widget.error

import android.view.ContextThemeWrapper
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import unnamed.R

@RunWith(RobolectricTestRunner::class)
class ErrorViewTest {

    @Test
    fun theXmlTitleReplacesTheDefaultAndEachRetryTapIsReported() {
        val context = ContextThemeWrapper(ApplicationProvider.getApplicationContext(), R.style.AppThemeDtci)
        val attrs = Robolectric.buildAttributeSet().addAttribute(R.attr.title, "No stories here").build()
        val view = ErrorView(context, attrs)
        // The subscription is made before the clicks, so the test observer records every
        // RetryEvent emitted by the taps below.
        val retries = view.observeRetries().test()
        fun child(id: Int) = view.findViewById<TextView>(id)!!

        assertEquals("No stories here", child(R.id.title).text.toString())
        assertEquals(context.getString(R.string.error_view_default_body), child(R.id.body).text.toString())

        child(R.id.retryButton).performClick()
        child(R.id.retryButton).performClick()
        retries.assertValues(ErrorView.RetryEvent, ErrorView.RetryEvent)
    }
}
