/*
 * Provides a base dialog fragment that gets its UI and event plumbing from an MVI component.
 * Dagger injects the child-fragment injector in onAttach. The component passed to bindDependencies
 * supplies the cycle facade and the system event relay. The view is then built by handing the
 * facade a factory that can inflate view bindings or host Compose content tied to the fragment's
 * view lifecycle. Cancelling the dialog posts an event through the relay.
 */
package unnamed

import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.Lifecycle
import androidx.viewbinding.ViewBinding
import com.evtetec.mvi.MviEvent
import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import dagger.android.HasAndroidInjector
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject

abstract class MviDialogFragment<D : ComponentBundle> : DialogFragment(), HasAndroidInjector {

    /**
     * Optional background drawable resource applied to the dialog window.
     * Return 0 to use the default theme background.
     */
    open val backgroundResId: Int = 0

    /**
     * Set only by bindDependencies, so that call must come before onCreateView or onCancel, or
     * these lateinit reads throw.
     */
    private lateinit var mviCycleFacade: MviCycleFacade

    private lateinit var systemEventRelay: SystemEventRelay
    @Inject
    lateinit var childFragmentInjector: DispatchingAndroidInjector<Any>

    override fun androidInjector(): AndroidInjector<Any> = childFragmentInjector

    override fun onAttach(context: Context) {
        // Injection runs before super so the injected field is filled before the rest of the
        // attach sequence runs.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    final override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Declared final so every subclass builds its view through createDialogView.
        return createDialogView(inflater, container)
    }

    /**
     * Binds the component's MVI cycle facade and system event relay to this fragment.
     */
    fun bindDependencies(component: D) {
        this.mviCycleFacade = component.primary
        this.systemEventRelay = component.tertiary
    }

    open fun createDialogView(inflater: LayoutInflater, container: ViewGroup?): View {
        val lifecycleFactory = object : LifecycleViewFactoryHost.BindingFactory, LifecycleViewFactoryHost.ViewFactory {
            // Read once when the factory object is created, inside onCreateView, so it is the
            // fragment's view lifecycle rather than its own.
            private val viewLifecycle: Lifecycle = viewLifecycleOwner.lifecycle

            override fun getLifecycle(): Lifecycle = viewLifecycle

            // bindingCls is ignored; f1 is called as an inflate function with attachToParent
            // false, and a non-ViewBinding result throws ClassCastException.
            override fun createBinding(
                bindingCls: Int,
                f1: Function3<Any?, Any?, Any?, Any?>
            ): ViewBinding =
                f1(inflater, container, false) as ViewBinding

            override fun createView(
                flag: Boolean,
                content: Function2<Any?, Any?, Any?>
            ): View {
                val composeView = ComposeView(requireContext())
                // Disposes the composition when the fragment's view lifecycle is destroyed, not
                // when the view leaves the window.
                composeView.setViewCompositionStrategy(
                    ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed
                )
                composeView.setContent {
                    // Wraps the supplied content with this fragment's composition locals.
                    ProvideMviFragmentCompositionLocals.provideCompositionLocals(
                        this@MviDialogFragment,
                        content,
                        currentComposer,
                        0
                    )
                }
                return composeView
            }
        }
        val view = mviCycleFacade.createView(lifecycleFactory)

        // When the dialog or its window is null, no background is applied.
        if (backgroundResId != 0) {
            dialog?.window?.setBackgroundDrawableResource(backgroundResId)
        }

        applyWindowInsets()

        return view
    }

    /**
     * Applies window inset padding to the dialog's content view.
     * Called automatically in [createDialogView].
     */
    fun applyWindowInsets() {
        // Does nothing when the dialog, its window or the content view is missing.
        dialog?.window?.findViewById<View>(android.R.id.content)?.let { contentView ->
            ToolbarHelper.applyWindowInsetsPadding(contentView)
        }
    }

    override fun onCancel(dialog: DialogInterface) {
        // The event is posted before the default cancel handling runs.
        postSystemEvent(SingletonFactory.INSTANCE)
        super.onCancel(dialog)
    }

    fun postSystemEvent(event: MviEvent) {
        systemEventRelay.post(event)
    }
}
