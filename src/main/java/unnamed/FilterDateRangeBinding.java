/*
 * Finds a date range row's title and its start and end date views and holds them with the row's
 * root. bind checks the views in the order title, start, end and reports only the first one that
 * is missing.
 */
package unnamed;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;

/**
 * Binds the filter menu's date range row (layout filter_date_range_item): its title and the two
 * dates that open the date picker. Written from its caller, FilterViewHolder.RangeTextHolder, in
 * FilterGroupBinding's form.
 */
public final class FilterDateRangeBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final MaterialTextView title;
    public final MaterialTextView startDate;
    public final MaterialTextView endDate;

    public FilterDateRangeBinding(ConstraintLayout rootView, MaterialTextView title, MaterialTextView startDate,
                                  MaterialTextView endDate) {
        this.rootView = rootView;
        this.title = title;
        this.startDate = startDate;
        this.endDate = endDate;
    }

    public static FilterDateRangeBinding bind(View rootView) {
        // id follows the nested lookups, so on failure it names the deepest view that was looked
        // for. If the title and start are found but the end date is not, filterDateEndSelection is
        // reported.
        int id = ViewIds.filterPublicationDateLabel;
        MaterialTextView title = ViewBindings.findChildViewById(rootView, id);
        if (title != null) {
            id = ViewIds.filterDateStartSelection;
            MaterialTextView start = ViewBindings.findChildViewById(rootView, id);
            if (start != null) {
                id = ViewIds.filterDateEndSelection;
                MaterialTextView end = ViewBindings.findChildViewById(rootView, id);
                if (end != null) {
                    // Built only when all three children are present; the root view must be a
                    // ConstraintLayout for this cast.
                    return new FilterDateRangeBinding((ConstraintLayout) rootView, title, start, end);
                }
            }
        }
        // Shared by all three failed lookups; getResourceName turns the remembered id back into
        // its resource name for the message.
        NullChecks.fail("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        return null;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
