package com.evtetec.dmp.media3

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import com.evtetec.dmp.PlaybackSession
import com.evtetec.dmp.PlaybackSessionState
import com.evtetec.dmp.isReleased
import com.evtetec.dmp.sessionState
import java.lang.reflect.Proxy
import java.util.concurrent.CopyOnWriteArrayList
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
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
        val failures = CopyOnWriteArrayList<Throwable>()
        val scope = CoroutineScope(
            Dispatchers.Main.immediate + SupervisorJob() + CoroutineExceptionHandler { _, e -> failures += e },
        )
        val service = ExoPlaybackService(
            application,
            sdk(), sdk(), sdk(), sdk(), sdk(), sdk(),
            { application.cacheDir },
            sdk(), sdk(),
            coroutineScope = scope,
        )

        val session = service.createPlaybackSession(PlaybackSession.CreationParameters(), null)
        assertEquals(PlaybackSessionState.Created, session.sessionState)
        assertTrue(service.debugString(), service.debugString().contains("sessions=1"))

        session.release()
        ShadowLooper.idleMainLooper()
        assertTrue(session.isReleased)
        assertTrue(service.debugString(), service.debugString().contains("sessions=0"))
        scope.cancel()
        assertTrue(failures.toString(), failures.isEmpty())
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
                io.reactivex.Observable::class.java -> io.reactivex.Observable.never<Any>()
                io.reactivex.Flowable::class.java -> io.reactivex.Flowable.never<Any>()
                io.reactivex.Single::class.java -> io.reactivex.Single.never<Any>()
                io.reactivex.Maybe::class.java -> io.reactivex.Maybe.never<Any>()
                io.reactivex.Completable::class.java -> io.reactivex.Completable.never()
                else -> if (method.name == "equals") proxy === args?.get(0) else null
            }
        } as T
}
