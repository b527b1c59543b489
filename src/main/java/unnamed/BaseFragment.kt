package unnamed

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.viewbinding.ViewBinding
import com.evtetec.mvi.MviEvent
import dagger.android.support.AndroidSupportInjection

/**
 * The MVI fragment base: the fragment's injector hands it its screen component [D] through
 * [bindDependencies] when it is attached, before its view is created; the view is the one the
 * component's cycle draws ([createContentView]), and the screen's events go to the component's
 * system event relay ([handleEvent]). The fragment version of MviActivity2.
 */
abstract class BaseFragment<D : ComponentBundle> : Fragment() {

    private lateinit var mviCycleFacade: MviCycleFacade
    private lateinit var systemEventRelay: SystemEventRelay

    /** Binds an inflated binding to the screen's cycle, with the lifecycle the cycle follows. */
    fun interface Binder {
        fun bind(binding: ViewBinding, lifecycle: Lifecycle)
    }

    override fun onAttach(context: Context) {
        // The injector calls bindDependencies, so the cycle is bound before onCreateView.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    fun bindDependencies(component: D) {
        mviCycleFacade = component.primary
        systemEventRelay = component.tertiary
    }

    /** Final, so subclasses make their view through [createContentView]. */
    final override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        createContentView(inflater, container)

    /** The cycle's view: its binding inflated into [container] (not attached), or a ComposeView. */
    open fun createContentView(inflater: LayoutInflater, container: ViewGroup?): View =
        mviCycleFacade.createView(object : LifecycleViewFactoryHost.BindingFactory, LifecycleViewFactoryHost.ViewFactory {
            // Only valid while the view is created: viewLifecycleOwner throws outside the view's lifetime.
            private val viewLifecycle = viewLifecycleOwner.lifecycle

            override fun getLifecycle(): Lifecycle = viewLifecycle

            override fun createBinding(layoutId: Int, inflate: Function3<Any?, Any?, Any?, Any?>): ViewBinding =
                inflate(inflater, container, false) as ViewBinding

            override fun createView(compose: Boolean, content: Function2<Any?, Any?, Any?>): View =
                ComposeView(requireContext()).apply {
                    setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
                    setContent { content.invoke(currentComposer, 0) }
                }
        })

    /** Hands a binding the subclass inflated itself to the cycle, in place of the cycle's own. */
    fun viewBinder(): Binder = Binder { binding, lifecycle ->
        mviCycleFacade.createView(object : LifecycleViewFactoryHost.BindingFactory {
            override fun getLifecycle(): Lifecycle = lifecycle

            override fun createBinding(layoutId: Int, inflate: Function3<Any?, Any?, Any?, Any?>): ViewBinding = binding
        })
    }

    fun handleEvent(event: MviEvent) {
        systemEventRelay.post(event)
    }

    /** Runs [block] with the activity the fragment is attached to (throws when it is not). */
    fun runWithActivity(block: (Activity) -> Unit) {
        ActivityUtils.runWithActivity(this, block)
    }
}
