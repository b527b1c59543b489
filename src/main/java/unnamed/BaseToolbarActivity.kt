/*
 * Abstract activity that builds its screen through mviCycleFacade and routes toolbar menu creation
 * and up-navigation into the MVI pipeline as system events. setupComposeContent enables
 * edge-to-edge and hands a ContentHost to the facade. The facade then calls back into
 * createBinding, for a view binding with a support action bar, or createView, for Compose content.
 */
package unnamed

import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge
import androidx.annotation.MenuRes
import androidx.annotation.StyleRes
import androidx.appcompat.widget.Toolbar
import androidx.compose.runtime.currentComposer
import androidx.lifecycle.Lifecycle
import androidx.viewbinding.ViewBinding
import com.evtetec.mvi.relay.CreateOptionsMenu
import com.evtetec.mvi.relay.NavigateUp

abstract class BaseToolbarActivity : MviActivity2() {

    abstract fun getToolbarId(): Int

    // Menu resource inflated into the toolbar, or 0 for none
    @MenuRes
    abstract fun getMenuResId(): Int

    @JvmField
    var menuPreparer: (MenuInflater, Menu) -> Unit = { _, _ -> }

    fun setMenuPreparer(f: (MenuInflater, Menu) -> Unit) {
        menuPreparer = f
    }

    private inner class ContentHost : LifecycleViewFactoryHost.BindingFactory, LifecycleViewFactoryHost.ViewFactory {
        override fun getLifecycle(): Lifecycle = this@BaseToolbarActivity.lifecycle

        override fun createBinding(
            @StyleRes theme: Int,
            bindingProducer: Function3<Any?, Any?, Any?, Any?>,
        ): ViewBinding {
            // The theme is set before inflation so the inflater resolves attributes against it; 0
            // keeps the current theme.
            if (theme != 0) {
                setTheme(theme)
            }
            // The parent is the content frame with false, so the layout gets parent layout params
            // without being attached; setContentView attaches it.
            val binding = bindingProducer(
                LayoutInflater.from(this@BaseToolbarActivity),
                findViewById(android.R.id.content),
                false,
            ) as ViewBinding
            ToolbarHelper.applyWindowInsetsPadding(binding.root)
            setContentView(binding.root)
            // The toolbar is looked up only after setContentView, since it lives in the inflated
            // layout; if it is absent, null goes to setSupportActionBar.
            val toolbar = findViewById<Toolbar>(getToolbarId())
            toolbar?.setNavigationContentDescription(getString(StringResIds.navigate_up_label))
            setSupportActionBar(toolbar)
            return binding
        }

        override fun createView(
            enabled: Boolean,
            content: Function2<Any?, Any?, Any?>,
        ): View {
            setContent {
                content.invoke(currentComposer, 0)
            }
            // setContent puts a single ComposeView into the content frame, so its first child is
            // the view returned.
            return findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0)
        }
    }

    fun initializeCycle() {
        mviCycleFacade.createView(ContentHost())
    }

    final override fun setupComposeContent() {
        enableEdgeToEdge()
        initializeCycle()
    }

    final override fun onCreateOptionsMenu(menu: Menu): Boolean {
        super.onCreateOptionsMenu(menu)
        if (getMenuResId() != 0) {
            menuInflater.inflate(getMenuResId(), menu)
        }

        // Dispatched after the resource menu is inflated; returning true lets the menu be shown.
        dispatchSystemEvent(CreateOptionsMenu)

        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // android.R.id.home is the toolbar's up button; it becomes a NavigateUp event instead of
        // default handling.
        if (item.itemId == android.R.id.home) {
            dispatchSystemEvent(NavigateUp)
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onPrepareOptionsMenu(menu: Menu): Boolean {
        super.onPrepareOptionsMenu(menu)
        menuPreparer(menuInflater, menu)
        return true
    }
}
