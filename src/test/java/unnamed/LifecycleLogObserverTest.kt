/*
 * Moves a hand-made owner's lifecycle through its states and checks what LifecycleLogObserver logs
 * and what it posts to a proxy player that records postEvent arguments.
 */
package unnamed

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import java.lang.reflect.Proxy
import org.junit.Assert.assertEquals
import org.junit.Test

class LifecycleLogObserverTest {

    private class Owner : LifecycleOwner {
        /**
         * createUnsafe skips the main-thread check, so the test can set states directly.
         */
        override val lifecycle = LifecycleRegistry.createUnsafe(this)
    }

    private val app = Owner()
    private val logged = mutableListOf<Any>()
    private val posted = mutableListOf<Any?>()
    /**
     * A dynamic proxy for EventSink4 that records postEvent's first argument and returns null from
     * every call.
     */
    private val player = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(EventSink4::class.java)) { _, method, args ->
        if (method.name == "postEvent") posted += args[0]
        null
    } as EventSink4

    @Test
    fun theAppGoingToTheBackgroundReleasesThePlayerItWasHanded() {
        val observer = LifecycleLogObserver(app) { _, _, message -> logged += message }
        app.lifecycle.currentState = Lifecycle.State.RESUMED

        observer.onResult(player)
        // A stop from a different owner is logged but posts nothing.
        observer.onStop(Owner())
        app.lifecycle.currentState = Lifecycle.State.CREATED
        observer.onComplete()
        app.lifecycle.currentState = Lifecycle.State.DESTROYED

        // The first onStop is the other owner's. Moving to CREATED adds onPause and onStop, and
        // the move to DESTROYED after onComplete adds nothing.
        assertEquals(listOf("onCreate", "onStart", "onResume", "onStop", "onPause", "onStop"), logged)
        // Only the app's own stop releases the player; after completion nothing is heard.
        assertEquals(listOf<Any?>(PlayerCommand.AppBackgroundRelease), posted)
    }
}
