/*
 * View binding for a filter group row. bind looks up the chevron, the selections text and the
 * title inside a ConstraintLayout root and wraps them, using the root as both rootView and
 * container. If a child is missing, the lookup stops and fails with the resource name of the first
 * id not found.
 */
package unnamed;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;

public final class FilterGroupBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final AppCompatImageView filterGroupChevron;
    public final MaterialTextView filterGroupSelections;
    public final MaterialTextView filterGroupTitle;
    public final ConstraintLayout container;

    public FilterGroupBinding(ConstraintLayout rootView, AppCompatImageView filterGroupChevron,
                              MaterialTextView filterGroupSelections, MaterialTextView filterGroupTitle,
                              ConstraintLayout container) {
        this.rootView = rootView;
        this.filterGroupChevron = filterGroupChevron;
        this.filterGroupSelections = filterGroupSelections;
        this.filterGroupTitle = filterGroupTitle;
        this.container = container;
    }

    public static FilterGroupBinding bind(View rootView) {
        // id is reassigned before each lookup so that, on failure, it holds the id that was
        // missing, for the error message.
        int id = ViewIds.filterGroupChevron;
        AppCompatImageView chevron = ViewBindings.findChildViewById(rootView, id);
        if (chevron != null) {
            id = ViewIds.filterGroupSelections;
            MaterialTextView selections = ViewBindings.findChildViewById(rootView, id);
            if (selections != null) {
                id = ViewIds.filterGroupTitle;
                MaterialTextView title = ViewBindings.findChildViewById(rootView, id);
                if (title != null) {
                    // The root is cast to ConstraintLayout, so calling bind on any other root type
                    // throws ClassCastException.
                    return new FilterGroupBinding((ConstraintLayout) rootView, chevron, selections, title,
                            (ConstraintLayout) rootView);
                }
            }
        }

        NullChecks.fail("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        // Satisfies the return type after the failure call.
        return null;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
