package unnamed

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.lifecycle.Lifecycle
import androidx.viewbinding.ViewBinding
import com.evtetec.mvi.MviEvent
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import dagger.android.HasAndroidInjector
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject

/**
 * The MVI bottom sheet base: when it is attached, its injector hands it the sheet's component [D]
 * ([setComponentBundle]) and the injector of its child fragments ([injector]); the sheet's content is
 * the view the component's cycle draws, and the sheet's actions go to the component's system event
 * relay ([sendAction]). The bottom sheet version of BaseFragment.
 */
abstract class BaseDialogFragment<D : ComponentBundle> : BottomSheetDialogFragment(), HasAndroidInjector {

    @Inject
    lateinit var injector: DispatchingAndroidInjector<Any>

    private lateinit var mviCycleFacade: MviCycleFacade
    private lateinit var systemEventRelay: SystemEventRelay

    override fun androidInjector(): AndroidInjector<Any> = injector

    override fun onAttach(context: Context) {
        // Injected before super.onAttach, so the cycle and the relay are bound before the view is made.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    fun setComponentBundle(component: D) {
        mviCycleFacade = component.primary
        systemEventRelay = component.tertiary
    }

    /** The cycle's view: its binding inflated into [container] (not attached), or a ComposeView. */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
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

    fun sendAction(action: MviEvent) {
        systemEventRelay.post(action)
    }
}
