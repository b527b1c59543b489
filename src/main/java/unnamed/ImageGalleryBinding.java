/*
 * Holds the gallery screen's views and fills them from one inflated layout. inflate builds the
 * layout and hands its root to bind. bind looks up every required view by id, in a fixed order,
 * and builds the binding only when all of them are found. On the first view that is absent, bind
 * hands off to missing instead, which reports that view's resource name through
 * BindingErrors.fail. Two entries are included layouts, so bind wraps the container it found in
 * that layout's own binding class. getRoot returns the view bind started from.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.evtetec.widget.expandabletext.ExpandableTextView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

/**
 * View binding of the gallery screen (activity_image_gallery), with the views ImageGalleryPresenter
 * and its animation listeners read; errorLayout and upsellBannerContent are the included layouts'
 * own bindings.
 */
public final class ImageGalleryBinding implements ViewBinding {
    /**
     * The view bind was given, cast to ConstraintLayout, so the layout's root must be one or bind
     * throws a ClassCastException.
     */
    public final ConstraintLayout rootView;
    public final AppBarLayout appBar;
    public final MaterialTextView captionText;
    public final MaterialTextView disclaimerText;
    /**
     * This is not a view but the binding built from the container found at R.id.errorLayout; its
     * own children are looked up by GalleryErrorBinding.bind.
     */
    public final GalleryErrorBinding errorLayout;
    public final ExpandableTextView expandableText;
    public final View extraInfoBackground;
    public final Guideline extraInfoGuideline;
    public final MaterialCardView pageCountCard;
    public final TextView pageCountText;
    public final ViewPager2 pager;
    public final ScrollView scrollView;
    public final View snackbarAnchor;
    public final View tagsDivider;
    public final MaterialTextView tagsText;
    public final MaterialToolbar toolbar;
    public final MaterialCardView upsellBanner;
    /**
     * Like errorLayout, this is the binding of the included banner layout, built from the
     * container found at R.id.upsellBannerContent.
     */
    public final GalleryUpsellBannerBinding upsellBannerContent;

    /**
     * Stores each reference as given, with no checks; bind calls it only after every lookup has
     * returned a view.
     */
    public ImageGalleryBinding(ConstraintLayout rootView, AppBarLayout appBar, MaterialTextView captionText, MaterialTextView disclaimerText, GalleryErrorBinding errorLayout, ExpandableTextView expandableText, View extraInfoBackground, Guideline extraInfoGuideline, MaterialCardView pageCountCard, TextView pageCountText, ViewPager2 pager, ScrollView scrollView, View snackbarAnchor, View tagsDivider, MaterialTextView tagsText, MaterialToolbar toolbar, MaterialCardView upsellBanner, GalleryUpsellBannerBinding upsellBannerContent) {
        this.rootView = rootView;
        this.appBar = appBar;
        this.captionText = captionText;
        this.disclaimerText = disclaimerText;
        this.errorLayout = errorLayout;
        this.expandableText = expandableText;
        this.extraInfoBackground = extraInfoBackground;
        this.extraInfoGuideline = extraInfoGuideline;
        this.pageCountCard = pageCountCard;
        this.pageCountText = pageCountText;
        this.pager = pager;
        this.scrollView = scrollView;
        this.snackbarAnchor = snackbarAnchor;
        this.tagsDivider = tagsDivider;
        this.tagsText = tagsText;
        this.toolbar = toolbar;
        this.upsellBanner = upsellBanner;
        this.upsellBannerContent = upsellBannerContent;
    }

    public static ImageGalleryBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToParent false makes the inflater return the layout's own root, not
        // the parent, which bind needs. parent may be null when attachToParent is false, since it
        // is then never dereferenced here.
        View root = inflater.inflate(R.layout.activity_image_gallery, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // The same root goes to bind whether or not it was added to the parent.
        return bind(root);
    }

    /** Looks each view up in turn; the first one missing is reported by its id. */
    public static ImageGalleryBinding bind(View view) {
        // id is set again before each lookup, so a failing branch passes missing the id that was
        // just searched.
        int id;
        id = R.id.appBar;
        AppBarLayout appBar = ViewBindings.findChildViewById(view, id);
        if (appBar == null) {
            return missing(view, id);
        }
        id = R.id.captionText;
        MaterialTextView captionText = ViewBindings.findChildViewById(view, id);
        if (captionText == null) {
            return missing(view, id);
        }
        id = R.id.disclaimerText;
        MaterialTextView disclaimerText = ViewBindings.findChildViewById(view, id);
        if (disclaimerText == null) {
            return missing(view, id);
        }
        id = R.id.errorLayout;
        // The included layout is found as a plain View because only its container is checked here;
        // its children are resolved in the next step.
        View errorLayoutView = ViewBindings.findChildViewById(view, id);
        if (errorLayoutView == null) {
            return missing(view, id);
        }
        GalleryErrorBinding errorLayout = GalleryErrorBinding.bind(errorLayoutView);
        id = R.id.expandableText;
        ExpandableTextView expandableText = ViewBindings.findChildViewById(view, id);
        if (expandableText == null) {
            return missing(view, id);
        }
        id = R.id.extraInfoBackground;
        View extraInfoBackground = ViewBindings.findChildViewById(view, id);
        if (extraInfoBackground == null) {
            return missing(view, id);
        }
        id = R.id.extraInfoGuideline;
        // A Guideline is a View too, so it is found and checked like the others even though it
        // draws nothing.
        Guideline extraInfoGuideline = ViewBindings.findChildViewById(view, id);
        if (extraInfoGuideline == null) {
            return missing(view, id);
        }
        id = R.id.pageCountCard;
        MaterialCardView pageCountCard = ViewBindings.findChildViewById(view, id);
        if (pageCountCard == null) {
            return missing(view, id);
        }
        id = R.id.pageCountText;
        TextView pageCountText = ViewBindings.findChildViewById(view, id);
        if (pageCountText == null) {
            return missing(view, id);
        }
        id = R.id.pager;
        ViewPager2 pager = ViewBindings.findChildViewById(view, id);
        if (pager == null) {
            return missing(view, id);
        }
        id = R.id.scrollView;
        ScrollView scrollView = ViewBindings.findChildViewById(view, id);
        if (scrollView == null) {
            return missing(view, id);
        }
        id = R.id.snackbarAnchor;
        View snackbarAnchor = ViewBindings.findChildViewById(view, id);
        if (snackbarAnchor == null) {
            return missing(view, id);
        }
        id = R.id.tagsDivider;
        View tagsDivider = ViewBindings.findChildViewById(view, id);
        if (tagsDivider == null) {
            return missing(view, id);
        }
        id = R.id.tagsText;
        MaterialTextView tagsText = ViewBindings.findChildViewById(view, id);
        if (tagsText == null) {
            return missing(view, id);
        }
        id = R.id.toolbar;
        MaterialToolbar toolbar = ViewBindings.findChildViewById(view, id);
        if (toolbar == null) {
            return missing(view, id);
        }
        id = R.id.upsellBanner;
        MaterialCardView upsellBanner = ViewBindings.findChildViewById(view, id);
        if (upsellBanner == null) {
            return missing(view, id);
        }
        id = R.id.upsellBannerContent;
        View upsellBannerContentView = ViewBindings.findChildViewById(view, id);
        if (upsellBannerContentView == null) {
            return missing(view, id);
        }
        GalleryUpsellBannerBinding upsellBannerContent = GalleryUpsellBannerBinding.bind(upsellBannerContentView);
        // The arguments follow the constructor's parameter order exactly. Swapping two of the same
        // type, such as the MaterialTextView fields, would still compile but would bind the wrong
        // views.
        return new ImageGalleryBinding((ConstraintLayout) view, appBar, captionText, disclaimerText, errorLayout, expandableText, extraInfoBackground, extraInfoGuideline, pageCountCard, pageCountText, pager, scrollView, snackbarAnchor, tagsDivider, tagsText, toolbar, upsellBanner, upsellBannerContent);
    }

    private static ImageGalleryBinding missing(View view, int id) {
        // getResourceName gives the id's full name in package:type/entry form, for example one
        // ending in "id/pager", so the message names the view rather than its number.
        BindingErrors.fail("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        // The null return only meets the method's return type. bind's caller receives it only if
        // fail returns normally.
        return null;
    }

    @Override
    public ConstraintLayout getRoot() {
        // Returns the same view bind was handed, as a ConstraintLayout.
        return this.rootView;
    }
}
