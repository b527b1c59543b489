package unnamed

import androidx.compose.runtime.DisposableEffectResult
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle

class FragmentStateDisposable(
  private val manager: FragmentManager,
  private val id: Int,
  private val state: SectionFragmentAdapter.FragmentState
) : DisposableEffectResult {
  override fun dispose() {
    val fragment = manager.findFragmentById(id)
    if (fragment == null) {
      return
    }
    // State is saved before the cap so the next container can restore it; the fragment is then
    // removed.
    state.state.value = manager.saveFragmentInstanceState(fragment)
    val transaction = manager.beginTransaction()
    transaction.setMaxLifecycle(fragment, Lifecycle.State.STARTED)
    transaction.remove(fragment)
    transaction.commitNowAllowingStateLoss()
  }
}
