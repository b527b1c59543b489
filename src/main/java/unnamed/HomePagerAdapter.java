/*
 * Pages a list of Tab entries as fragments, building each fragment from the tab's own fragment
 * function. Setting the tab list through the observable delegate triggers notifyDataSetChanged, so
 * the pager re-reads getCount. As pages are instantiated, each position's fragment tag is recorded
 * in fragmentTags. getTabForFragment uses that map to turn a fragment back into its tab, and
 * saveState and restoreState carry the map across state restoration under one bundle key.
 */
package unnamed;

import android.os.Bundle;
import android.os.Parcelable;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.os.BundleKt;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.MutablePropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.properties.Delegates;
import kotlin.properties.ObservableProperty;
import kotlin.properties.ReadWriteProperty;
import kotlin.reflect.KProperty;

/**
 * Pager adapter for use with the Home ViewPager.
 */
public final class HomePagerAdapter extends FragmentPagerAdapter {

    public static final int $stable;
    /**
     * Property reference passed on every getTabs and setTabs call to the tabs delegate.
     */
    public static final KProperty[] TAB_PROPERTIES;

    static {
        $stable = 8;
        TAB_PROPERTIES = new KProperty[]{
                new MutablePropertyReference1Impl(HomePagerAdapter.class, "tabs", "getTabs()Ljava/util/List;", 0)
        };
    }

    @NonNull
    public final FragmentManager fragmentManager;

    /**
     * Maps pager position to the tag of the fragment instantiated there. It keeps insertion order,
     * so getTabForFragment's scan finds the earliest recorded position for a tag.
     */
    @NonNull
    public final Map<Integer, String> fragmentTags;

    /**
     * Observable holder for the tab list, starting empty; every assignment through setTabs reaches
     * TabsChangeObserver.afterChange.
     */
    @NonNull
    public final ReadWriteProperty tabsDelegate;

    @NonNull
    public final List<Tab> getTabs() {
        return (List) this.tabsDelegate
                .getValue(this, TAB_PROPERTIES[0]);
    }

    public final void setTabs(@NonNull List<Tab> value) {
        this.tabsDelegate.setValue(this,
                TAB_PROPERTIES[0], value);
    }

    public HomePagerAdapter(@NonNull FragmentManager fragmentManager) {
        // With this behavior only the current page's fragment is resumed, and the other pages stay
        // at most started.
        super(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.fragmentManager = fragmentManager;
        this.fragmentTags = (Map) (new LinkedHashMap());
        Delegates defaults = Delegates.INSTANCE;
        List<Tab> initialValue = (List) CollectionsKt.emptyList();
        this.tabsDelegate = (ReadWriteProperty) (new TabsChangeObserver(initialValue, this));
    }

    @Nullable
    public final Tab getTabForFragment(@NonNull final Fragment fragment) {
        // Finds the first position whose stored tag equals the fragment's tag and looks that
        // position up in the current tabs. The result is null when no tag matches or when the
        // position is past the end, for example a tag stored for position 4 after the tabs shrank
        // to 3.
        Iterator iterator = this.fragmentTags
                .entrySet().iterator();
        Map.Entry match = null;
        while (iterator.hasNext()) {
            Map.Entry entry = (Map.Entry) iterator.next();
            if (ObjectEquality.areEqual(entry.getValue(), fragment.getTag())) {
                match = entry;
                break;
            }
        }
        Tab tab;
        if (match != null) {
            int index = ((Number) match.getKey()).intValue();
            tab = CollectionsKt.getOrNull(
                    this.getTabs(), index);
        } else {
            tab = null;
        }
        return tab;
    }

    public static final class TabsChangeObserver extends ObservableProperty {
        public final HomePagerAdapter adapter;

        @Override
        public void afterChange(@NonNull KProperty property, Object oldValue, Object value) {
            // afterChange runs after every set, so the adapter is notified even when the new list
            // equals the old one.
            this.adapter.notifyDataSetChanged();
        }

        public TabsChangeObserver(Object value, HomePagerAdapter adapter) {
            super(value);
            this.adapter = adapter;
        }
    }

    @Override
    public int getCount() {
        return this.getTabs().size();
    }

    @NonNull
    @Override
    public Fragment getItem(final int position) {
        // An out-of-range position throws from List.get. Otherwise the fragment comes from that
        // tab's function.
        return this
                .getTabs().get(position).getFragmentFunction().invoke();
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        // The tag of the returned fragment is recorded for this position and replaces any older
        // tag stored there.
        Object obj = super.instantiateItem(container, position);
        Map<Integer, String> tags = this.fragmentTags;
        Integer key = position;
        String tag = ((Fragment) obj).getTag();
        if (tag != null) {
            tags.put(key, tag);
            return obj;
        }
        // A fragment without a tag could not be mapped back to its tab, so it is rejected here.
        throw new IllegalStateException("Required value was null.");
    }

    @Override
    public void restoreState(@Nullable Parcelable state, @Nullable ClassLoader loader) {
        super.restoreState(state, loader);
        // Only a Bundle holding a HashMap under the adapter's key is merged, and restored entries
        // overwrite tags already stored for the same positions.
        if (state != null) {
            Bundle bundle = (Bundle) CastUtil.safeCast(state, Reflection.getOrCreateKotlinClass(Bundle.class));
            if (bundle != null) {
                String key = "homePagerAdapterFragmentTags";
                Serializable serializable = bundle.getSerializable(key);
                HashMap hashMap;
                if (serializable instanceof HashMap) {
                    hashMap = (HashMap) serializable;
                } else {
                    hashMap = null;
                }

                if (hashMap != null) {
                    fragmentTags.putAll((Map) hashMap);
                }
            }
        }
    }

    @Nullable
    @Override
    public Parcelable saveState() {
        // Copies the map into a HashMap so the Bundle can store it as Serializable, under the same
        // key restoreState reads.
        return BundleKt.bundleOf(PairFactory.pairWith("homePagerAdapterFragmentTags", new HashMap<>(this.fragmentTags)));
    }

}
