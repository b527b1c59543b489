package unnamed

import android.view.View
import com.google.android.material.tabs.TabLayout

object TabLayoutHelper {

    /**
     * Rebuilds [tabLayout] with one tab per filter ([FilterOption]s, by label), [selected] marked,
     * and shows it; no filters hide it. The tabs are rebuilt without [listener], so only the user's
     * selections reach it.
     */
    @JvmStatic
    fun bindTabs(tabLayout: TabLayout, filters: List<*>, selected: Int, listener: TabLayout.OnTabSelectedListener, contentDescription: String) {
        tabLayout.removeOnTabSelectedListener(listener)
        tabLayout.removeAllTabs()
        filters.forEach { filter ->
            tabLayout.addTab(tabLayout.newTab().setText((filter as FilterOption).text), false)
        }
        tabLayout.getTabAt(selected)?.select()
        tabLayout.contentDescription = contentDescription
        tabLayout.visibility = if (filters.isEmpty()) View.GONE else View.VISIBLE
        tabLayout.addOnTabSelectedListener(listener)
    }
}
