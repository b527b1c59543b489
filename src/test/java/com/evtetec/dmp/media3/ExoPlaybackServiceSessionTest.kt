package com.evtetec.dmp.media3

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import com.evtetec.dmp.PlaybackSession
import com.evtetec.dmp.PlaybackSessionState
import com.evtetec.dmp.isReleased
import com.evtetec.dmp.sessionState
import java.lang.reflect.Proxy
import kotlinx.coroutines.flow.emptyFlow
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

/**
 * The ExoPlayer service makes its sessions through the session's Dagger component: a new session
 * is counted by the service until it is released.
 */
@RunWith(RobolectricTestRunner::class)
class ExoPlaybackServiceSessionTest {

    @Test
    fun createdSessionIsCountedUntilReleased() {
        val application = ApplicationProvider.getApplicationContext<Application>()
        val service = ExoPlaybackService(
            application,
            sdk(), sdk(), sdk(), sdk(), sdk(), sdk(),
            { application.cacheDir },
            sdk(), sdk(),
        )

        val session = service.createPlaybackSession(PlaybackSession.CreationParameters(), null)
        assertEquals(PlaybackSessionState.Created, session.sessionState)
        assertTrue(service.debugString(), service.debugString().contains("sessions=1"))

        session.release()
        ShadowLooper.idleMainLooper()
        assertTrue(session.isReleased)
        assertTrue(service.debugString(), service.debugString().contains("sessions=0"))
    }

    /** An SDK interface that answers each call with an empty value of its return type. */
    private inline fun <reified T> sdk(): T =
        Proxy.newProxyInstance(javaClass.classLoader, arrayOf(T::class.java)) { proxy, method, args ->
            when (method.returnType) {
                Boolean::class.javaPrimitiveType -> false
                Int::class.javaPrimitiveType -> 0
                Long::class.javaPrimitiveType -> 0L
                String::class.java -> if (method.name == "toString") T::class.java.simpleName else ""
                List::class.java -> emptyList<Any>()
                Map::class.java -> emptyMap<Any, Any>()
                kotlinx.coroutines.flow.Flow::class.java -> emptyFlow<Any>()
                else -> if (method.name == "equals") proxy === args?.get(0) else null
            }
        } as T
}
