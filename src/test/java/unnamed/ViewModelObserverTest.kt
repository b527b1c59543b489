package unnamed

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** A screen module's first action, kept in the owner's store: only its first subscriber gets it. */
@RunWith(RobolectricTestRunner::class)
class ViewModelObserverTest {

    @Test
    fun theFirstActionReachesOnlyTheFirstSubscriberOfTheStore() {
        val owner = object : ViewModelStoreOwner {
            override val viewModelStore = ViewModelStore()
        }
        val module = object : ViewModelObserver {}

        module.observe(owner, InitStep.Done).test().assertValues(InitStep.Done).assertComplete()
        // Another subscription on the same store (the screen bound again) completes with nothing.
        module.observe(owner, InitStep.Idle).test().assertNoValues().assertComplete()
    }
}
