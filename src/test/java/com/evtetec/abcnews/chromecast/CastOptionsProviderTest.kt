/*
 * Checks that the cast options send both the cast notification and the expanded controls to
 * ExtendedPlayerActivity, and that no extra session providers are added.
 */
package com.evtetec.abcnews.chromecast

import com.evtetec.abcnews.extendedplayer.ExtendedPlayerActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class CastOptionsProviderTest {

    @Test
    fun castNotificationAndExpandedControlsOpenTheExtendedPlayer() {
        val context = RuntimeEnvironment.getApplication()
        val provider = CastOptionsProvider()
        val media = provider.getCastOptions(context).castMediaOptions!!

        assertEquals(ExtendedPlayerActivity::class.java.name, media.expandedControllerActivityClassName)
        assertEquals(ExtendedPlayerActivity::class.java.name, media.notificationOptions!!.targetActivityClassName)
        // The provider returns null here, not an empty list.
        assertNull(provider.getAdditionalSessionProviders(context))
    }
}
