/*
 * View binding for a layout whose LinearLayout root holds a handle image, a RecyclerView, a
 * separator and a title. inflate creates the layout without attaching it and adds it to the parent
 * if asked. bind then looks up each child by id and builds the binding. If a child is missing, it
 * raises an error naming the first id it could not find.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class SectionHeaderBinding implements ViewBinding {
    public final LinearLayout root;
    public final ImageView handle;
    public final RecyclerView recyclerView;
    public final View separator;
    public final TextView title;

    public SectionHeaderBinding(LinearLayout linearLayout, ImageView imageView, RecyclerView recyclerView, View view, TextView textView) {
        this.root = linearLayout;
        this.handle = imageView;
        this.recyclerView = recyclerView;
        this.separator = view;
        this.title = textView;
    }

    public static SectionHeaderBinding bind(View view) {
        // id is reassigned before each lookup, so on failure it holds the id of the first missing
        // view for the error message.
        int id = ViewIds3.viewHandle;
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, id);
        if (imageView != null) {
            id = ViewIds3.viewRecyclerView;
            RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, id);
            if (recyclerView != null) {
                id = ViewIds3.viewSeparator;
                View separatorView = ViewBindings.findChildViewById(view, id);
                if (separatorView != null) {
                    id = ViewIds3.viewTitle;
                    TextView textView = (TextView) ViewBindings.findChildViewById(view, id);
                    if (textView != null) {
                        // The root is cast to LinearLayout, so binding a view of another type
                        // throws ClassCastException.
                        return new SectionHeaderBinding((LinearLayout) view, imageView, recyclerView, separatorView, textView);
                    }
                }
            }
        }
        ViewBindingErrors.raise("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        // Reached only if raise returns; the caller then gets null.
        return null;
    }

    public static SectionHeaderBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // Inflating unattached and adding by hand keeps the attach choice here; with
        // attachToParent true, viewGroup must be non-null.
        View inflate = layoutInflater.inflate(LayoutResources2.fragment_view, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override
    public LinearLayout getRoot() {
        return this.root;
    }
}
