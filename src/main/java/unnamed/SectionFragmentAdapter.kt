/*
 * Hosts one fragment per section inside Compose. Each section gets a saveable view id and a
 * saveable holder for the fragment's saved state. AndroidView builds a FragmentContainerView with
 * that id, then either reattaches a fragment the manager still holds or adds a new one seeded from
 * the saved state. A DisposableEffect caps the fragment at RESUMED. Its FragmentStateDisposable
 * saves the state and removes the fragment when the container leaves composition, so a later
 * container for the same section can restore it.
 */
package unnamed

import android.content.Context
import android.view.View
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.key
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.Saver
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentContainerView
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle

class SectionFragmentAdapter(
  host: DiscoverSectionsHost,
  baseId: String,
  variantId: Int,
  isTv: Boolean,
  private val state: FragmentManager
) : ComposableContent {

  private val factory = FragmentFactory(host, baseId, variantId, isTv)

  @Composable
  override fun invoke(section: Section) {
    SectionFragmentContainer(
      section = section,
      factory = factory,
      state = state,
      modifier = Modifier.fillMaxWidth()
    )
  }

  @Composable
  private fun SectionFragmentContainer(
    section: Section,
    factory: FragmentFactory,
    state: FragmentManager,
    modifier: Modifier = Modifier
  ) {
    // rememberSaveable keeps the id across recreation, so findFragmentById locates the same
    // fragment again, and a new section yields a new id.
    val viewId = rememberSaveable(section) { View.generateViewId() }
    val fragmentState = rememberFragmentState(section)

    // When the section changes, the old AndroidView is dropped and its factory runs again.
    key(section) {
      AndroidView(
        factory = { context ->
          getOrCreateFragmentContainer(state, viewId, factory, section, fragmentState, context)
        },
        modifier = modifier
      )
    }

    DisposableEffect(viewId) {
      createFragmentDisposable(state, viewId, fragmentState)
    }
  }

  @Composable
  private fun rememberFragmentState(vararg keys: Any?): FragmentState {
    return rememberSaveable(
      *keys,
      saver = stateSaver(),
      init = { FragmentState() }
    )
  }

  private fun stateSaver(): Saver<FragmentState, MutableState<Fragment.SavedState?>> {
    // Only the wrapped MutableState is saved, and it is rewrapped on restore.
    return Saver(
      save = { (state) -> state },
      restore = { FragmentState(it) }
    )
  }

  private fun getOrCreateFragmentContainer(
    fragmentManager: FragmentManager,
    viewId: Int,
    factory: FragmentFactory,
    section: Section,
    fragmentState: FragmentState,
    context: Context
  ): View {
    val existingFragment = fragmentManager.findFragmentById(viewId)
    // If the fragment's view still sits in a container, that container is returned unchanged.
    val container = existingFragment?.view?.parent as? View

    if (container == null) {
      return FragmentContainerView(context).apply container@{
        id = viewId
        if (existingFragment != null) {
          // The fragment is still held by the manager but has no view, so it is passed the new
          // container through onContainerAvailable.
          fragmentManager.onContainerAvailable(this)
        } else {
          val newFragment = factory.createFragment(section).apply {
            // The state saved when a previous container was disposed is used here, or null the
            // first time the section is shown.
            setInitialSavedState(fragmentState.state.value)
          }
          fragmentManager.beginTransaction().apply {
            // Drop any fragment still registered under this section's tag before adding the new one.
            val existingFragmentWithTag = fragmentManager.findFragmentByTag(section.id)
            if (existingFragmentWithTag != null) {
              remove(existingFragmentWithTag)
            }
            add(this@container, newFragment, section.id)
            commitAllowingStateLoss()
          }
        }
      }
    }

    return container
  }

  private fun createFragmentDisposable(
    fragmentManager: FragmentManager,
    viewId: Int,
    fragmentState: FragmentState
  ): DisposableEffectResult {
    val fragment = fragmentManager.findFragmentById(viewId)
    if (fragment != null) {
      val transaction = fragmentManager.beginTransaction()
      // The cap is committed at once. The disposable later lowers it to STARTED before it removes
      // the fragment.
      transaction.setMaxLifecycle(fragment, Lifecycle.State.RESUMED)
      transaction.commitNowAllowingStateLoss()
    }

    return FragmentStateDisposable(fragmentManager, viewId, fragmentState)
  }

  data class FragmentState(val state: MutableState<Fragment.SavedState?> = mutableStateOf(null))
}
