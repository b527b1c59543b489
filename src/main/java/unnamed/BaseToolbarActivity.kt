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
import androidx.compose.runtime.Composable
import androidx.lifecycle.Lifecycle
import androidx.viewbinding.ViewBinding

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

    private inner class ContentHost : ViewHost.BindingFactory, ViewHost.ViewFactory {
        override val lifecycle: Lifecycle = this@BaseToolbarActivity.lifecycle

        override fun <VB : ViewBinding> createBinding(
            @StyleRes theme: Int,
            bindingProducer: (LayoutInflater, ViewGroup?, Boolean) -> VB,
        ): VB {
            // Zero means no theme override. A non-zero theme is set before inflating so the new
            // views pick up its attributes.
            if (theme != 0) {
                setTheme(theme)
            }
            // The content frame is passed only as the parent for layout params. Because
            // attachToRoot is false, setContentView does the attaching.
            val binding = bindingProducer(
                LayoutInflater.from(this@BaseToolbarActivity),
                findViewById(android.R.id.content),
                false,
            )
            binding.root.applyWindowInsets()
            setContentView(binding.root)
            // The lookup comes after setContentView, so it searches the layout just set. The
            // toolbar may be absent, and then no navigation label is set.
            val toolbar = findViewById<Toolbar>(getToolbarId())
            toolbar?.setNavigationContentDescription(getString(StringResIds.navigate_up_label))
            setSupportActionBar(toolbar)
            return binding
        }

        override fun createView(
            enabled: Boolean,
            content: @Composable (() -> Unit),
        ): View {
            setContent {
                content()
            }
            // The first child of the content frame is the view that setContent just installed.
            return (findViewById<ViewGroup>(android.R.id.content)).getChildAt(0)
        }
    }

    fun initializeCycle() {
        mviCycleFacade.attach(ContentHost())
    }

    /**
     * Final, so every subclass turns on edge-to-edge before the host is attached.
     */
    final override fun setupComposeContent() {
        enableEdgeToEdge()
        initializeCycle()
    }

    /**
     * Final, so subclasses supply menus only through getMenuResId and menuPreparer. Returning true
     * always shows the menu.
     */
    final override fun onCreateOptionsMenu(menu: Menu): Boolean {
        super.onCreateOptionsMenu(menu)
        if (getMenuResId() != 0) {
            menuInflater.inflate(getMenuResId(), menu)
        }

        dispatchSystemEvent(CreateOptionsMenu)

        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The up arrow is sent as a NavigateUp event and consumed here, so default up handling
        // never runs.
        if (item.itemId == android.R.id.home) {
            dispatchSystemEvent(NavigateUp)
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * menuPreparer runs on every prepare pass, so it can change items per state. Returning true
     * keeps the menu shown.
     */
    override fun onPrepareOptionsMenu(menu: Menu): Boolean {
        super.onPrepareOptionsMenu(menu)
        menuPreparer(menuInflater, menu)
        return true
    }
}
