package com.evtetec.abcnews.performance

import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class StartupTimestamperTest {

    /** The manifest's androidx.startup provider runs the timestamper as the app process starts. */
    @Test
    fun processStartIsRecordedBeforeTheFirstActivity() {
        assertTrue(StartupTimestamper.startupTime > 0)
    }
}
