/*
 * Checks how SettingsHostNavigator draws a back stack of page names as fragments in the host. Each
 * render hands the navigator a ToggleState and idles the main looper so its fragment transactions
 * run. The top name is shown as a SettingsScreen tagged with that name, and pages below it stay
 * but are hidden from accessibility. A shorter stack removes the pages above, and an empty stack
 * finishes the host.
 */
package unnamed

import android.os.Bundle
import android.os.Looper
import android.view.View
import androidx.fragment.app.FragmentActivity
import dagger.android.AndroidInjector
import dagger.android.HasAndroidInjector
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class SettingsHostNavigatorTest {

    /** The pages' injector binds nothing: a page with a menu binds its cycle only once its menu is made. */
    /** A host with no action bar: its pages make no menu, so they stay unbound (only the navigation is tested here). */
    class Host : FragmentActivity(), HasAndroidInjector {
        override fun onCreate(savedInstanceState: Bundle?) {
            setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light_NoActionBar)
            super.onCreate(savedInstanceState)
        }

        override fun androidInjector() = AndroidInjector<Any> { }
    }

    /**
     * Builds the navigator's state from names in stack order, with the last name as the top page.
     */
    private fun pages(vararg names: String) = ToggleState(ToggleEntries(names.toList()))

    @Test
    fun theBackStackOpensItsTopPageAndAShorterOneGoesBackUntilTheHostFinishes() {
        val host = Robolectric.buildActivity(Host::class.java).setup().get()
        // The trailing callback is left empty here.
        val navigator = SettingsHostNavigator(ActivityHelper(host), host.supportFragmentManager, host.savedStateRegistry) { }
        val binding = SettingsActivityBinding.inflate(host.layoutInflater, null, false)
        host.setContentView(binding.root)
        // The binding is set and shown before the first state, so the navigator has its views in
        // place.
        navigator.setBinding(binding)
        val fragments = host.supportFragmentManager
        fun render(state: ToggleState) {
            // No saved bundle is passed; the idle lets the queued fragment transactions finish
            // before the asserts.
            navigator.restoreState(state, null)
            shadowOf(Looper.getMainLooper()).idle()
        }

        render(pages("01"))
        render(pages("01", "02"))
        assertTrue(fragments.findFragmentByTag("02") is SettingsScreen)
        // The page under the top stays added but is hidden from accessibility together with its
        // children.
        assertEquals(View.IMPORTANT_FOR_ACCESSIBILITY_NO_HIDE_DESCENDANTS, fragments.findFragmentByTag("01")!!.requireView().importantForAccessibility)

        render(pages("01"))
        assertNull(fragments.findFragmentByTag("02"))
        // Once it is on top again, the lower page is made important for accessibility again.
        assertEquals(View.IMPORTANT_FOR_ACCESSIBILITY_YES, fragments.findFragmentByTag("01")!!.requireView().importantForAccessibility)

        render(pages())
        assertTrue(host.isFinishing)
    }
}
