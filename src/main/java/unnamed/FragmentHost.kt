package unnamed

import android.view.View
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView
import androidx.core.view.doOnAttach
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentContainerView
import androidx.fragment.app.FragmentManager

/**
 * Hosts a fragment inside Compose.
 */
object FragmentHost {
    /**
     * A container with a fresh view id; once it is attached, the fragment is created by [factory]
     * when the manager holds none under [tag], or in place of one it holds for an earlier container.
     */
    @Composable
    fun fragmentContainer(
        modifier: Modifier,
        fragmentManager: FragmentManager,
        factory: () -> Fragment,
        tag: String,
    ) {
        AndroidView(
            modifier = modifier,
            factory = { context ->
                FragmentContainerView(context).apply {
                    id = View.generateViewId()
                    doOnAttach {
                        val held = fragmentManager.findFragmentByTag(tag)
                        if (held == null) {
                            fragmentManager.beginTransaction().add(id, factory(), tag).commit()
                        } else if (held.id != id) {
                            fragmentManager.beginTransaction().remove(held).add(id, factory(), tag).commit()
                        }
                    }
                }
            },
        )
    }
}
