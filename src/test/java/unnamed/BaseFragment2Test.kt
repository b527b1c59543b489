/*
 * Checks the MVI fragment base. Its update stream merges the intent sources the fragment declares
 * with intents produced directly. A failing source goes to the error callback without ending the
 * stream. Saved states are handed to restoreState, and a binding set by hand is the one the
 * fragment exposes.
 */
package unnamed

import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import androidx.activity.ComponentActivity
import androidx.viewbinding.ViewBinding
import io.reactivex.Observable
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class BaseFragment2Test {

    private data class Shown(val text: String) : EventPayload2
    private data class Tap(val n: Int) : MviAction

    /**
     * A minimal fragment whose renderer throws, so the test passes only if nothing inflates it;
     * its second intent source fails at once.
     */
    private class Label(activity: ComponentActivity, errors: MutableList<Any>, private val source: Observable<Any>) :
        BaseFragment2(activity.savedStateRegistry, "LABEL", { error: Any -> errors += error }) {
        val rendered = mutableListOf<Any>()
        override fun getRenderer() = { _: Any?, _: Any?, _: Any? -> error("not inflated here") }
        override fun getIntentSources() = listOf(source, Observable.error<Any>(IllegalStateException("broken source")))
        override fun restoreState(state: EventPayload2, savedState: Bundle?) { rendered += state }
    }

    @Test
    fun statesRenderOnTheBindingAndAFailedSourceEndsOnlyItself() {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        val errors = mutableListOf<Any>()
        val label = Label(activity, errors, Observable.just(Tap(1)))
        val root = FrameLayout(activity)
        label.setBinding(object : ViewBinding { override fun getRoot(): View = root })

        val intents = mutableListOf<MviAction>()
        // Stream errors would also land in errors, so the single entry checked below shows that
        // the subscription itself did not fail.
        label.updates().subscribe({ intents += it }, { errors += it })
        label.produceIntent(Tap(2))
        // save passes the state to restoreState, which records it in rendered.
        label.save(Shown("General"))

        // Tap(1) comes from the working source and Tap(2) from produceIntent, both after the
        // broken source has failed.
        assertEquals(listOf(Tap(1), Tap(2)), intents)
        assertEquals("broken source", (errors.single() as Throwable).message)
        assertEquals(listOf(Shown("General")), label.rendered)
        assertEquals(root, label.binding.root)
    }
}
