/*
 * Checks that the anonymous SWID controller creates a UUID once and stores it under the client's
 * swid key. A new controller must return that same value. Generating a fresh id must replace the
 * stored one. A DI component on plain preferences is installed before any controller is built.
 */
package com.evtetec.id.android.core.swid

import android.content.Context
import com.evtetec.id.android.core.configuration.Environment
import com.evtetec.id.android.core.configuration.IdentityConfig
import com.evtetec.id.android.dependencyinjection.DIDagger
import com.evtetec.id.android.dependencyinjection.DIModule
import com.evtetec.id.android.dependencyinjection.DaggerDIComponent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.util.UUID

@RunWith(RobolectricTestRunner::class)
class SWIDControllerTest {

    @Test
    fun anonymousIdIsGeneratedOnceStoredAndReloaded() {
        val config = IdentityConfig("ABC-NEWS", Environment.QA)
        val context: Context = RuntimeEnvironment.getApplication()
        DIDagger.setComponent(
            DaggerDIComponent.builder()
                .appContext(context)
                .identityConfig(config)
                .defaultScope(CoroutineScope(SupervisorJob() + Dispatchers.IO))
                .dIModule(object : DIModule() {
                    override fun provideSecureSharedPreferences(appContext: Context) =
                        appContext.getSharedPreferences("secure-test", Context.MODE_PRIVATE)
                })
                .build()
        )

        val first = SWIDController(config)
        val id = first.get()
        // Throws IllegalArgumentException, failing the test, unless the id parses as a UUID.
        UUID.fromString(id)
        // The key is the client id from config followed by ".swid".
        assertEquals("ABC-NEWS.swid", first.swidKey)
        // A second controller reads back the stored id instead of generating another.
        assertEquals(id, SWIDController(config).get())

        val next = first.generateAnonymousSWID()
        assertNotEquals(id, next)
        // The newly generated id replaces the stored one for any later controller.
        assertEquals(next, SWIDController(config).get())
    }
}
