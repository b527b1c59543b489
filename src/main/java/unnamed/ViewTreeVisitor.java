/*
 * Hands the direct children of a ViewGroup to a JsonViewBinder along with this visitor, and builds
 * a JSON bounds object for a view's on-screen position and size. Only one level is walked here.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;

public final class ViewTreeVisitor implements ImpressionTracker3 {
    public final int[] location = new int[2];

    @Override
    public final void recordImpression(View view, JSONObject jSONObject, JsonViewBinder impressionSignalCollector, boolean z, boolean z2) {
        // A view that is not a ViewGroup reports nothing.
        if (view instanceof ViewGroup) {
            ViewGroup viewGroup = (ViewGroup) view;
            if (z) {
                // Visit children grouped by elevation, lowest z first
                HashMap hashMap = new HashMap();
                for (int i = 0; i < viewGroup.getChildCount(); i++) {
                    View childAt = viewGroup.getChildAt(i);
                    ArrayList arrayList = (ArrayList) hashMap.get(Float.valueOf(childAt.getZ()));
                    if (arrayList == null) {
                        arrayList = new ArrayList();
                        hashMap.put(Float.valueOf(childAt.getZ()), arrayList);
                    }
                    arrayList.add(childAt);
                }
                // Keys are sorted ascending, and children with equal z keep their index order. For
                // children at z 2, 0, 2 the order is the second child, then the first, then the
                // third.
                ArrayList arrayList2 = new ArrayList(hashMap.keySet());
                Collections.sort(arrayList2);
                int size = arrayList2.size();
                for (int i2 = 0; i2 < size; i2++) {
                    List list = (List) hashMap.get((Float) arrayList2.get(i2));
                    int size2 = list.size();
                    for (int i3 = 0; i3 < size2; i3++) {
                        impressionSignalCollector.bindView((View) list.get(i3), this, jSONObject, z2);
                    }
                }
                return;
            }
            // Without the flag, children go in index order.
            for (int i4 = 0; i4 < viewGroup.getChildCount(); i4++) {
                impressionSignalCollector.bindView(viewGroup.getChildAt(i4), this, jSONObject, z2);
            }
        }
    }

    @Override
    public final JSONObject collectSignals(View view) {
        if (view == null) {
            // A null view gives bounds of all zeros.
            return JsonFactory.createBounds(0, 0, 0, 0);
        }
        // The location array is a field reused by every call, so concurrent calls on one instance
        // share it.
        int[] iArr = this.location;
        int width = view.getWidth();
        int height = view.getHeight();
        view.getLocationOnScreen(iArr);
        return JsonFactory.createBounds(iArr[0], iArr[1], width, height);
    }
}
