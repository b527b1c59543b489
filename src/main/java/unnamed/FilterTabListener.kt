package unnamed

import com.google.android.material.tabs.TabLayout
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

/**
 * The legacy search's filter tabs listener ([TabLayoutHelper.bindTabs] sets it): each tab the user
 * selects is an [ItemClick.Selected] at its position on [itemClicks]. Reselecting the shown filter
 * asks nothing.
 */
class FilterTabListener : TabLayout.OnTabSelectedListener {
    private val clicks = PublishSubject.create<ItemClick>()

    fun itemClicks(): Observable<ItemClick> = clicks.hide()

    override fun onTabSelected(tab: TabLayout.Tab) {
        clicks.onNext(ItemClick.Selected(tab.position))
    }

    override fun onTabUnselected(tab: TabLayout.Tab) {}

    override fun onTabReselected(tab: TabLayout.Tab) {}
}
