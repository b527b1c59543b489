/*
 * Binds the gallery grid layout's views to typed fields. bind looks up four required children by
 * id under a root FrameLayout, and inflate creates the layout and then binds it. Callers then
 * reach the views through the fields and getRoot.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ImageGridGalleryBinding implements ViewBinding {
    public final FrameLayout rootView;
    public final ImageView featureBarView;
    public final RecyclerView galleryGridView;
    public final ImageView gridDividerView;
    public final TextView gridTitleView;

    public ImageGridGalleryBinding(final FrameLayout rootView, final ImageView featureBarView, final RecyclerView galleryGridView,
                                    final ImageView gridDividerView, final TextView gridTitleView) {
        this.rootView = rootView;
        this.featureBarView = featureBarView;
        this.galleryGridView = galleryGridView;
        this.gridDividerView = gridDividerView;
        this.gridTitleView = gridTitleView;
    }

    /**
     * Checks the children in a fixed order and stops at the first one missing. The passed view
     * must be a FrameLayout, since it is cast for the root field.
     */
    public static ImageGridGalleryBinding bind(final View view) {
        // Holds the id of the view being looked up, reported if it is missing
        int id = R.id.featureBar;
        final ImageView imageView = (ImageView)ViewBindings.findChildViewById(view, id);
        if (imageView != null) {
            id = R.id.galleryGridRecycler;
            final RecyclerView recyclerView = (RecyclerView)ViewBindings.findChildViewById(view, id);
            if (recyclerView != null) {
                id = R.id.gridDivider;
                final ImageView imageView2 = (ImageView)ViewBindings.findChildViewById(view, id);
                if (imageView2 != null) {
                    id = R.id.gridTitle;
                    final TextView textView = (TextView)ViewBindings.findChildViewById(view, id);
                    if (textView != null) {
                        return new ImageGridGalleryBinding((FrameLayout)view, imageView, recyclerView, imageView2, textView);
                    }
                }
            }
        }
        // Reached only when a lookup returned null, with id naming that view; if fail returns, the
        // caller receives null.
        BindingErrors.fail("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        return null;
    }

    public static ImageGridGalleryBinding inflate(final LayoutInflater layoutInflater, final ViewGroup viewGroup, final boolean b) {
        // Inflated with attachToRoot false, so the parent only supplies layout params; b then
        // decides attachment through addView, which needs a non-null parent.
        final View inflate = layoutInflater.inflate(R.layout.image_grid_gallery_view, viewGroup, false);
        if (b) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override
    public FrameLayout getRoot() {
        return this.rootView;
    }
}
