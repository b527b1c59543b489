/*
 * Finds the checkbox and title inside an inflated filter row and holds them with the row's root.
 * bind checks the views in order and stops at the first one that is missing.
 */
package unnamed;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.checkbox.MaterialCheckBox;
import com.google.android.material.textview.MaterialTextView;

/**
 * Binds the filter menu's checkable row (layout filter_item); its root serves as both rootView and
 * container. Written from its caller, FilterViewHolder.CheckableHolder, in FilterGroupBinding's form.
 */
public final class FilterCheckableBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final MaterialCheckBox checkBox;
    public final MaterialTextView title;
    public final ConstraintLayout container;

    public FilterCheckableBinding(ConstraintLayout rootView, MaterialCheckBox checkBox, MaterialTextView title,
                                  ConstraintLayout container) {
        this.rootView = rootView;
        this.checkBox = checkBox;
        this.title = title;
        this.container = container;
    }

    public static FilterCheckableBinding bind(View rootView) {
        // id is reassigned before each lookup, so after a failure it holds the id that was not
        // found. For example, if the checkbox is found but the title is not, the message names
        // filterItemTitle.
        int id = ViewIds.filterCheckBox;
        MaterialCheckBox checkBox = ViewBindings.findChildViewById(rootView, id);
        if (checkBox != null) {
            id = ViewIds.filterItemTitle;
            MaterialTextView title = ViewBindings.findChildViewById(rootView, id);
            if (title != null) {
                // The root is cast twice, once for each field, so the layout's root must be a
                // ConstraintLayout or a ClassCastException is thrown.
                return new FilterCheckableBinding((ConstraintLayout) rootView, checkBox, title, (ConstraintLayout) rootView);
            }
        }
        // Reached when either lookup returns null, with a message naming the resource of the last
        // id tried.
        NullChecks.fail("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        return null;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
