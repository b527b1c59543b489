/*
 * View binding for the entity sort dialog layout, holding its root, divider, handle, item list and
 * title. inflate builds the layout and passes it to bind, which looks up each required child by
 * ID. bind reports the first missing child by resource name through NullChecks.fail. The root view
 * also fills the layout field, so root and layout always refer to the same LinearLayout.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;

public final class EntitySortDialogBinding implements ViewBinding {
    public final View divider;
    public final View handle;
    public final LinearLayout layout;
    public final LinearLayout root;
    public final LinearLayout sortItemList;
    public final MaterialTextView sortTitle;

    public EntitySortDialogBinding(LinearLayout root, View divider, View handle, LinearLayout layout, LinearLayout sortItemList, MaterialTextView title) {
        super();
        this.root = root;
        this.divider = divider;
        this.handle = handle;
        this.layout = layout;
        this.sortItemList = sortItemList;
        this.sortTitle = title;
    }

    /**
     * Checks the views in a fixed order (divider, handle, sortItemList, sortTitle) and keeps only
     * the first missing ID. For example, if both handle and sortTitle are absent, the message
     * names handle.
     */
    public static EntitySortDialogBinding bind(View view) {
        int missingId = 0;
        int dividerId = ViewIds5.divider;
        View div = ViewBindings.findChildViewById(view, dividerId);
        if(div != null) {
            int handleId = ViewIds5.handle;
            View handle = ViewBindings.findChildViewById(view, handleId);
            if(handle != null) {
                // The passed view itself must be a LinearLayout; any other type throws
                // ClassCastException here.
                LinearLayout rootLayout = (LinearLayout)view;
                int sortItemListId = ViewIds5.sortItemList;
                View itemList = ViewBindings.findChildViewById(view, sortItemListId);
                if(itemList != null) {
                    int sortTitleId = ViewIds5.sortTitle;
                    View sortTitle = ViewBindings.findChildViewById(view, sortTitleId);
                    if(sortTitle != null) {
                        return new EntitySortDialogBinding(rootLayout, div, handle, rootLayout, ((LinearLayout)itemList), ((MaterialTextView)sortTitle));
                    }

                    missingId = sortTitleId;
                }
                else {
                    missingId = sortItemListId;
                }
            }
            else {
                missingId = handleId;
            }
        }
        else {
            missingId = dividerId;
        }

        // Builds a message such as "Missing required view with ID: <package>:id/handle" from the
        // resource name of the missing ID.
        String errorMessage = "Missing required view with ID: ".concat(view.getResources().getResourceName(missingId));
        NullChecks.fail(errorMessage);
        // Reached only if NullChecks.fail returns, in which case callers receive null.
        return null;
    }

    public static EntitySortDialogBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflates with attachToRoot false, so parent only supplies layout params, then adds the
        // view by hand when attachToParent is set. In that case parent must be non-null.
        View view = inflater.inflate(LayoutIds5.fragment_entity_sort_dialog, parent, false);
        if(attachToParent) {
            parent.addView(view);
        }

        return EntitySortDialogBinding.bind(view);
    }

    @Override
    public LinearLayout getRoot() {
        return this.root;
    }
}
