/*
 * Fills one sort bottom-sheet row for a sort option and marks the row as chosen when that option
 * equals the selected one. The binding is inflated once, in the constructor, and every bind call
 * writes into that same row view. The title, the check icon, the content description and the
 * accessibility selection state are all set from one equality test.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.google.android.material.textview.MaterialTextView;

public final class SortOptionBinder {

    public final SortBottomSheetItemBinding binding;

    public final ResourceStrings resources;

    public SortOptionBinder(ResourceStrings resourceStrings, LayoutInflater layoutInflater, ViewGroup viewGroup) {
        this.resources = resourceStrings;
        // Passing false keeps the row detached from viewGroup, which LayoutInflater then uses only
        // for layout parameters.
        SortBottomSheetItemBinding inflate = SortBottomSheetItemBinding.inflate(layoutInflater, viewGroup, false);
        this.binding = inflate;
    }

    public final View bind(PagingParams pagingParams, PagingParams pagingParams2) {
        return bindView(this.binding, pagingParams, pagingParams2);
    }

    public final View bindView(SortBottomSheetItemBinding sortBottomSheetItemBinding, PagingParams pagingParams, PagingParams pagingParams2) {
        sortBottomSheetItemBinding.sortItemTitle.setText(pagingParams.getLabel());
        String string;
        // The row counts as selected when pagingParams2 equals this option by equals(). Only then
        // is the check icon set, in the right-hand drawable slot.
        if (ObjectEquality.areEqual(pagingParams2, pagingParams)) {
            sortBottomSheetItemBinding.sortItemTitle.setCompoundDrawablesWithIntrinsicBounds(0, 0, DrawableResources.icon_check, 0);
            string = this.resources.getString(StringResources15.sort_checked);
        } else {
            string = this.resources.getString(StringResources15.sort_unchecked);
        }
        // The spoken text is the label, a space, then the checked or unchecked string.
        sortBottomSheetItemBinding.sortItemTitle.setContentDescription(pagingParams.getLabel() + " " + string);
        MaterialTextView materialTextView = sortBottomSheetItemBinding.sortItemTitle;
        AccessibilityHelper.applySelection(materialTextView, ObjectEquality.areEqual(pagingParams2, pagingParams), pagingParams.getLabel());
        LinearLayout root = sortBottomSheetItemBinding.getRoot();
        return root;
    }
}
