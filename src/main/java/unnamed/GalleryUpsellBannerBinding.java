/*
 * Binds the gallery's upsell banner layout to typed fields. bind finds the action button, then the
 * banner text, under the given root and builds the binding only when both are present; getRoot
 * returns that root.
 */
package unnamed;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

/** View binding of the gallery's upsell banner content (gallery_upsell_banner), as ImageGalleryPresenter reads it. */
public final class GalleryUpsellBannerBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final MaterialButton actionButton;
    public final TextView bannerText;

    public GalleryUpsellBannerBinding(LinearLayout rootView, MaterialButton actionButton, TextView bannerText) {
        this.rootView = rootView;
        this.actionButton = actionButton;
        this.bannerText = bannerText;
    }

    public static GalleryUpsellBannerBinding bind(View view) {
        // id follows each lookup, so the message at the end names the first view not found, for
        // example bannerText when only the button exists.
        int id = R.id.actionButton;
        MaterialButton actionButton = ViewBindings.findChildViewById(view, id);
        if (actionButton != null) {
            id = R.id.bannerText;
            TextView bannerText = ViewBindings.findChildViewById(view, id);
            if (bannerText != null) {
                // The cast means the layout's root must be a LinearLayout.
                return new GalleryUpsellBannerBinding((LinearLayout) view, actionButton, bannerText);
            }
        }
        BindingErrors.fail("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        return null;
    }

    @Override
    public LinearLayout getRoot() {
        return this.rootView;
    }
}
