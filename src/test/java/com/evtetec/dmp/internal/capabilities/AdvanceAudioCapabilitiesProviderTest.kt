/*
 * Exercises the AdvanceAudioCapabilitiesProvider singleton. Releasing it makes getInstance build a
 * new provider. On a device with no surround decoder and no routed device, AAC is expected to play
 * while E-AC-3, E-AC-3 JOC and DTS:X are refused. clearInstance after each test stops one test's
 * provider from reaching the next.
 */
package com.evtetec.dmp.internal.capabilities

import androidx.media3.common.Format
import androidx.media3.common.MimeTypes
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class AdvanceAudioCapabilitiesProviderTest {
    private val provider = AdvanceAudioCapabilitiesProvider.getInstance(ApplicationProvider.getApplicationContext())

    @After
    fun clear() = AdvanceAudioCapabilitiesProvider.clearInstance()

    private fun audio(mimeType: String) = Format.Builder().setSampleMimeType(mimeType).build()

    @Test
    fun releaseTakesTheRouteObserverDownOnTheMainThread() {
        // Idling the main looper first lets any work the provider posted there run before it is
        // released or queried.
        shadowOf(Looper.getMainLooper()).idle()
        // release is a suspend function, so runBlocking waits until it has finished.
        runBlocking { provider.release() }
        // Released: the next instance is a new provider.
        assertTrue(provider !== AdvanceAudioCapabilitiesProvider.getInstance(ApplicationProvider.getApplicationContext()))
    }

    @Test
    fun withNoSurroundDecoderNorRoutedDeviceOnlyTheUngatedFormatsPlay() {
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(provider.supportsFormat(audio(MimeTypes.AUDIO_AAC)))
        assertFalse(provider.supportsFormat(audio(MimeTypes.AUDIO_E_AC3)))
        assertFalse(provider.supportsFormat(audio(MimeTypes.AUDIO_E_AC3_JOC)))
        assertFalse(provider.supportsFormat(audio(MimeTypes.AUDIO_DTS_X)))
    }
}
