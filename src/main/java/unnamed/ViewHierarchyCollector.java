/*
 * View tracker that walks the root windows behind the currently shown tracked views.
 * collectRootViews gathers root views from the active listeners, traverse hands each root with the
 * delegate to the visitor callback, and createJson describes the window as a zero rectangle filled
 * with window info.
 */
package unnamed;

import android.view.View;

import java.util.ArrayList;
import java.util.Collection;
import java.util.IdentityHashMap;
import java.util.Iterator;

import org.json.JSONObject;

public class ViewHierarchyCollector implements ViewTracker2 {
    public final ViewTracker2 delegate;

    public ViewHierarchyCollector(ViewTracker2 viewStateListener) {
        this.delegate = viewStateListener;
    }

    @Override
    public void traverse(View view, JSONObject json, VisitorCallback visitorCallback, boolean z, boolean z2) {
        Iterator it = collectRootViews().iterator();
        while (it.hasNext()) {
            visitorCallback.visit((View) it.next(), this.delegate, json, z2);
        }
    }

    @Override
    public JSONObject createJson(View view) {
        // Position and size start at zero and are then populated from WindowInfoProvider.
        JSONObject rect = JsonHelper.createRect(0, 0, 0, 0);
        JsonHelper.populate(rect, WindowInfoProvider.getInfo());
        return rect;
    }

    // Distinct root views of the shown tracked views, ordered by ascending z.
    public ArrayList collectRootViews() {
        ArrayList arrayList = new ArrayList();
        ListenerRegistry2 instance = ListenerRegistry2.getInstance();
        // With no registry instance the result is an empty list.
        if (instance != null) {
            Collection activeListeners = instance.getActiveListeners();
            // The identity map removes duplicate roots by reference, not by equals; its initial
            // capacity is sized from the listener count.
            IdentityHashMap identityHashMap = new IdentityHashMap((activeListeners.size() * 2) + 3);
            Iterator it = activeListeners.iterator();
            while (it.hasNext()) {
                View view = ((ViewListener) it.next()).getView();
                if (view != null && ViewUtils.isShown(view)) {
                    View rootView = view.getRootView();
                    if (rootView != null && !identityHashMap.containsKey(rootView)) {
                        identityHashMap.put(rootView, rootView);
                        float z = ViewUtils.getZ(rootView);
                        int size = arrayList.size();
                        // Insertion sort: step back past each root with strictly greater z, so
                        // roots with equal z keep their arrival order; e.g. existing z [0, 2] and
                        // a new z of 1 stops at index 1, giving [0, 1, 2].
                        while (size > 0 && ViewUtils.getZ((View) arrayList.get(size - 1)) > z) {
                            size--;
                        }
                        arrayList.add(size, rootView);
                    }
                }
            }
        }
        return arrayList;
    }
}
