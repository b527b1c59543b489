package unnamed

import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.Lifecycle
import androidx.viewbinding.ViewBinding

/**
 * bindDependencies must run before onCreateView. Otherwise reading the lateinit facade or relay
 * throws UninitializedPropertyAccessException.
 */
abstract class MviDialogFragment<D : ComponentBundle> : DialogFragment(), InjectorHost {

    /**
     * Optional background drawable resource applied to the dialog window.
     * Return 0 to use the default theme background.
     */
    open val backgroundResId: Int = 0

    private lateinit var mviCycleFacade: MviCycleFacade<D>

    private lateinit var systemEventRelay: SystemEventRelay
    lateinit var childFragmentInjector: DispatchingInjector<Any>

    override fun injector(): Injector<Any> = childFragmentInjector

    override fun onAttach(context: Context) {
        // Inject before super.onAttach, so childFragmentInjector is set before any child fragment
        // asks injector() for it.
        InjectorHelper.inject(this)
        super.onAttach(context)
    }

    /**
     * Final, so subclasses customise the view through createDialogView instead.
     */
    final override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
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
        val lifecycleFactory = object : LifecycleViewFactoryHost.BindingFactory, LifecycleViewFactoryHost.ViewFactory<View> {
            // Only valid while the view is being created. viewLifecycleOwner throws outside the
            // view's lifetime.
            override val lifecycle: Lifecycle = viewLifecycleOwner.lifecycle

            override fun <B : ViewBinding> createBinding(
                bindingCls: Int,
                f1: (
                    inflater: LayoutInflater,
                    parent: ViewGroup?,
                    attachParent: Boolean,
                ) -> B
            ): B =
                f1(inflater, container, false)

            override fun createView(
                flag: Boolean,
                content: @Composable () -> Unit
            ): View {
                val composeView = ComposeView(requireContext())
                // Disposes the composition with the fragment's view lifecycle, not on window
                // detach.
                composeView.setViewCompositionStrategy(
                    ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed
                )
                composeView.setContent {
                    ProvideMviFragmentCompositionLocals.provideCompositionLocals(
                        fragment = this@MviDialogFragment,
                        content = content
                    )
                }
                return composeView
            }
        }
        val view = mviCycleFacade.createView(lifecycleFactory)

        // 0 keeps the theme's window background.
        if (backgroundResId != 0) {
            // No-op when the fragment has no dialog.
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
        dialog?.window?.findViewById<View>(android.R.id.content)?.let { contentView ->
            ToolbarHelper.applyWindowPadding(contentView)
        }
    }

    override fun onCancel(dialog: DialogInterface) {
        // Runs only when the dialog is cancelled, not on a plain dismiss. The event is posted
        // before the base handling.
        postSystemEvent(SingletonFactory)
        super.onCancel(dialog)
    }

    fun postSystemEvent(event: SystemEvent) {
        systemEventRelay.post(event)
    }
}
