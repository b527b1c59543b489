/*
 * View binding for the sort bottom sheet item layout. inflate creates the item view and bind finds
 * its divider and title children by id. The instance holds the root LinearLayout and both
 * children. If either child is missing, binding fails with the resource name of the missing id.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;

public final class SortBottomSheetItemBinding implements ViewBinding {

    public final LinearLayout root;
    public final View sortItemDivider;
    public final MaterialTextView sortItemTitle;

    public SortBottomSheetItemBinding(LinearLayout root, View sortItemDivider,
            MaterialTextView sortItemTitle) {
        this.root = root;
        this.sortItemDivider = sortItemDivider;
        this.sortItemTitle = sortItemTitle;
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }

    public static SortBottomSheetItemBinding inflate(LayoutInflater layoutInflater,
            ViewGroup viewGroup, boolean attachToParent) {
        // Inflated without attaching, so the item view itself is returned for bind rather than the
        // parent; it is added to the parent by hand when requested.
        View view = layoutInflater.inflate(LayoutIds5.sort_bottom_sheet_item, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(view);
        }
        return bind(view);
    }

    public static SortBottomSheetItemBinding bind(View view) {
        View sortItemDivider;
        // i holds the id being looked up, so the failure message names the first missing child:
        // the divider if it is absent, otherwise the title.
        int i = ViewIds5.sortItemDivider;
        sortItemDivider = ViewBindings.findChildViewById(view, i);
        if (sortItemDivider != null) {
            i = ViewIds5.sortItemTitle;
            MaterialTextView sortItemTitle = ViewBindings.findChildViewById(view, i);
            if (sortItemTitle != null) {
                // The root must be a LinearLayout, otherwise the cast throws.
                return new SortBottomSheetItemBinding((LinearLayout) view, sortItemDivider, sortItemTitle);
            }
        }
        NullChecks.fail("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
        // Reached only if NullChecks.fail returns.
        return null;
    }
}
