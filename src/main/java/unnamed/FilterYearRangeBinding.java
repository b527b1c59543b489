package unnamed;

import android.view.View;
import android.widget.Spinner;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binds the filter menu's year range row (layout filter_year_range_item): a spinner for the first
 * year and one for the last; its root serves as both rootView and container. Written from its
 * caller, FilterViewHolder.YearRangeHolder, in FilterGroupBinding's form.
 */
public final class FilterYearRangeBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final Spinner startYearSpinner;
    public final Spinner endYearSpinner;
    public final ConstraintLayout container;

    public FilterYearRangeBinding(ConstraintLayout rootView, Spinner startYearSpinner, Spinner endYearSpinner,
                                  ConstraintLayout container) {
        this.rootView = rootView;
        this.startYearSpinner = startYearSpinner;
        this.endYearSpinner = endYearSpinner;
        this.container = container;
    }

    public static FilterYearRangeBinding bind(View rootView) {
        int id = ViewIds.filterYearStartSelection;
        Spinner start = ViewBindings.findChildViewById(rootView, id);
        if (start != null) {
            id = ViewIds.filterYearEndSelection;
            Spinner end = ViewBindings.findChildViewById(rootView, id);
            if (end != null) {
                return new FilterYearRangeBinding((ConstraintLayout) rootView, start, end, (ConstraintLayout) rootView);
            }
        }
        NullChecks.fail("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        return null;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
