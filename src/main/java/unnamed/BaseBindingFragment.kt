/*
 * Inflates a view binding for the fragment, passes it with the view lifecycle to viewBinder, and
 * can register the fragment as a menu provider, installing the toolbar as the support action bar
 * on each resume. With no menu (menuResId is 0) binding happens in createContentView; with a menu
 * it waits for onCreateMenu, after the menu is inflated. The flag andcBindingSet keeps this to one
 * bind per view and is cleared with the binding in onDestroyView.
 */
package unnamed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.annotation.IdRes
import androidx.annotation.MenuRes
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.core.view.MenuHost
import androidx.core.view.MenuProvider
import androidx.lifecycle.Lifecycle
import androidx.viewbinding.ViewBinding

/**
 * A base fragment to be extended that will provide view bindings automatically
 */
public abstract class BaseBindingFragment<D : ComponentBundle> :
  BaseFragment<D>(), MenuProvider {

  protected abstract val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> ViewBinding

  /**
   *  Will return 0 if there is no menu in the specific fragment
   *
   * @return ResID for the menu in the fragment
   */
  @MenuRes
  protected open val menuResId = 0

  private var binding: ViewBinding? = null

  /* when there is a [menuResId], the binding is set up from [onCreateMenu] */
  private var andcBindingSet = false

  /**
   * With no menu the binding is bound at once; with a menu, onCreateMenu binds it, since that runs
   * only after the provider is added in onViewCreated.
   */
  override fun createContentView(
    inflater: LayoutInflater,
    container: ViewGroup?
  ): View {
    binding = bindingInflater.invoke(inflater, container, false)
    if (!hasMenu() && !andcBindingSet) {
      bindBinding(binding!!)
    }

    return binding!!.root
  }

  /**
   * Final so that subclasses clean up in onDestroyBinding; clearing the binding and flag lets the
   * next view inflate and bind afresh.
   */
  final override fun onDestroyView() {
    super.onDestroyView()
    binding = null
    andcBindingSet = false
    onDestroyBinding()
  }

  /**
   * The view check and the flag make the bind happen only while a view exists and only once per
   * view, even if the menu is created again.
   */
  override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {
    if (hasMenu()) {
      menuInflater.inflate(menuResId, menu)
    }
    if (view != null && !andcBindingSet) {
      bindBinding(binding ?: error("Required value was null."))
    }
  }

  /**
   * Only the Up (home) item is handled, sent as a back event; other items return false for other
   * providers.
   */
  override fun onMenuItemSelected(menuItem: MenuItem): Boolean {
    return if (menuItem.itemId == android.R.id.home) {
      handleEvent(event = ConfigEvent.BackButton)
      true
    } else false
  }

  override fun onResume() {
    super.onResume()
    setupToolbar()
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    if (hasMenu()) {
      // Tied to viewLifecycleOwner at RESUMED, so the menu shows only while resumed and the
      // provider goes away with the view; the cast requires the activity to be a MenuHost.
      runWithActivity { (it as MenuHost).addMenuProvider(this, viewLifecycleOwner, Lifecycle.State.RESUMED) }
    }
  }

  private fun hasMenu(): Boolean {
    return menuResId != 0
  }

  protected fun bindBinding(binding: ViewBinding) {
    viewBinder().bind(
      binding = binding,
      lifecycle = viewLifecycleOwner.lifecycle,
    )
    andcBindingSet = true
  }

  protected open fun onDestroyBinding() {}

  protected fun setupToolbar() {
    val activity = activity
    if (activity == null || activity !is AppCompatActivity) {
      return
    }

    // If the view lacks this id, toolbar is null and setSupportActionBar(null) clears the action
    // bar.
    val toolbar: Toolbar? = view?.findViewById(toolbarId)
    toolbar?.navigationContentDescription = getString(StringRes.navigate_up_label)
    if (toolbar != null) {
      ToolbarHelper.configure(toolbar)
    }
    activity.setSupportActionBar(toolbar)
  }

  /**
   *  Should return the id of the toolbar for the @see [setupToolbar]
   */
  @get:IdRes
  protected abstract val toolbarId: Int
}
