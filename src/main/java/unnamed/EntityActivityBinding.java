/*
 * View binding for the entity activity layout. inflate loads the layout, bind looks up each
 * required child by id and hands them all to the constructor, and getRoot returns the root
 * CoordinatorLayout. Lookups run in a fixed order and stop at the first missing view, whose
 * resource name goes into the failure message. The loading-cards child is an included layout, so
 * it is kept as its own LoadingCardsBinding rather than as a view.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.Barrier;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evtetec.pinwheel.v2.widget.PinwheelCustomViewV2;
import com.evtetec.ui.widgets.toolbar.ScrimListenableCollapsingToolbarLayout;
import com.evtetec.widget.error.ErrorView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.textview.MaterialTextView;

public final class EntityActivityBinding implements ViewBinding {
    public final AppBarLayout appBar;
    public final Barrier barrier;
    public final Barrier barrierSortFilter;
    public final ScrimListenableCollapsingToolbarLayout entityCollapsingToolbar;
    /**
     * Typed as a plain View, so bind stores the divider without a cast.
     */
    public final View entityDivider;
    public final ErrorView entityErrorView;
    public final MaterialTextView entityFilterSortErrorView;
    public final MaterialTextView entityFilterText;
    public final PinwheelCustomViewV2 entityLeadCardView;
    public final AppCompatImageView entityLoadingHero;
    public final CircularProgressIndicator entityPagingProgressBar;
    public final RecyclerView entityRecyclerView;
    public final MaterialTextView entitySortText;
    public final TabLayout entityTabLayout;
    public final MaterialToolbar entityToolBar;
    public final TextView entityToolBarTitle;
    /**
     * A nested binding for the included loading-cards layout, not a view itself.
     */
    public final LoadingCardsBinding loadingCards;
    public final MaterialTextView sortLabel;

    /**
     * The view given to bind, cast to CoordinatorLayout.
     */
    public final CoordinatorLayout rootView;

    /**
     * Same object as rootView, because bind passes the cast root for both parameters.
     */
    public final CoordinatorLayout coordinatorLayout;

    /**
     * Arguments are positional, and their order differs from the field order: loadingCardsBinding
     * comes before appCompatImageView, and the second CoordinatorLayout sits between recyclerView
     * and the sort text. Several arguments share a type (four MaterialTextViews, two Barriers, two
     * CoordinatorLayouts), so a swapped argument still compiles. Keep the call in bind in step
     * with this list.
     */
    public EntityActivityBinding(CoordinatorLayout rootView, AppBarLayout appBarLayout, Barrier barrier, Barrier barrier2, ScrimListenableCollapsingToolbarLayout scrimListenableCollapsingToolbarLayout, View view, ErrorView errorView, MaterialTextView materialTextView, MaterialTextView materialTextView2, PinwheelCustomViewV2 pinwheelCustomViewV2, LoadingCardsBinding loadingCardsBinding, AppCompatImageView appCompatImageView, CircularProgressIndicator circularProgressIndicator, RecyclerView recyclerView, CoordinatorLayout coordinatorLayout2, MaterialTextView materialTextView3, TabLayout tabLayout, MaterialToolbar materialToolbar, TextView textView, MaterialTextView materialTextView4) {
        this.rootView = rootView;
        this.appBar = appBarLayout;
        this.barrier = barrier;
        this.barrierSortFilter = barrier2;
        this.entityCollapsingToolbar = scrimListenableCollapsingToolbarLayout;
        this.entityDivider = view;
        this.entityErrorView = errorView;
        this.entityFilterSortErrorView = materialTextView;
        this.entityFilterText = materialTextView2;
        this.entityLeadCardView = pinwheelCustomViewV2;
        this.loadingCards = loadingCardsBinding;
        this.entityLoadingHero = appCompatImageView;
        this.entityPagingProgressBar = circularProgressIndicator;
        this.entityRecyclerView = recyclerView;
        this.coordinatorLayout = coordinatorLayout2;
        this.entitySortText = materialTextView3;
        this.entityTabLayout = tabLayout;
        this.entityToolBar = materialToolbar;
        this.entityToolBarTitle = textView;
        this.sortLabel = materialTextView4;
    }

    /**
     * Looks up the children under view one after another, each only after all earlier ones were
     * found. id is set to each id before its lookup, so when a lookup returns null, control falls
     * through to the failure with exactly that id. The casts assume the layout declares each id
     * with the matching class; a mismatch throws ClassCastException instead of reaching the
     * failure path.
     */
    public static EntityActivityBinding bind(View view) {
        int id = ViewIds.appBar;
        AppBarLayout appBarLayout = (AppBarLayout) ViewBindings.findChildViewById(view, id);
        if (appBarLayout != null) {
            id = ViewIds.barrier;
            Barrier barrier = (Barrier) ViewBindings.findChildViewById(view, id);
            if (barrier != null) {
                id = ViewIds.barrierSortFilter;
                Barrier barrier2 = (Barrier) ViewBindings.findChildViewById(view, id);
                if (barrier2 != null) {
                    id = ViewIds.entityCollapsingToolbar;
                    ScrimListenableCollapsingToolbarLayout scrimListenableCollapsingToolbarLayout = (ScrimListenableCollapsingToolbarLayout) ViewBindings.findChildViewById(view, id);
                    if (scrimListenableCollapsingToolbarLayout != null) {
                        id = ViewIds.entityDivider;
                        // No cast here, since the divider may be any View.
                        View findChildViewById = ViewBindings.findChildViewById(view, id);
                        if (findChildViewById != null) {
                            id = ViewIds.entityErrorView;
                            ErrorView errorView = (ErrorView) ViewBindings.findChildViewById(view, id);
                            if (errorView != null) {
                                id = ViewIds.entityFilterSortErrorView;
                                MaterialTextView materialTextView = (MaterialTextView) ViewBindings.findChildViewById(view, id);
                                if (materialTextView != null) {
                                    id = ViewIds.entityFilterText;
                                    MaterialTextView materialTextView2 = (MaterialTextView) ViewBindings.findChildViewById(view, id);
                                    if (materialTextView2 != null) {
                                        id = ViewIds.entityLeadCardView;
                                        PinwheelCustomViewV2 pinwheelCustomViewV2 = (PinwheelCustomViewV2) ViewBindings.findChildViewById(view, id);
                                        if (pinwheelCustomViewV2 != null) {
                                            // The included layout is found as a plain View and
                                            // bound as its own binding before the remaining
                                            // lookups run.
                                            id = ViewIds.entityLoadingCards;
                                            View findChildViewById2 = ViewBindings.findChildViewById(view, id);
                                            if (findChildViewById2 != null) {
                                                LoadingCardsBinding bind = LoadingCardsBinding.bind(findChildViewById2);
                                                id = ViewIds.entityLoadingHero;
                                                AppCompatImageView appCompatImageView = (AppCompatImageView) ViewBindings.findChildViewById(view, id);
                                                if (appCompatImageView != null) {
                                                    id = ViewIds.entityPagingProgressBar;
                                                    CircularProgressIndicator circularProgressIndicator = (CircularProgressIndicator) ViewBindings.findChildViewById(view, id);
                                                    if (circularProgressIndicator != null) {
                                                        id = ViewIds.entityRecyclerView;
                                                        RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, id);
                                                        if (recyclerView != null) {
                                                            // Casts the root itself rather than looking up a
                                                            // child. It is reached only after the earlier
                                                            // lookups succeed, and throws ClassCastException if
                                                            // view is not a CoordinatorLayout.
                                                            CoordinatorLayout coordinatorLayout = (CoordinatorLayout) view;
                                                            id = ViewIds.entitySortText;
                                                            MaterialTextView materialTextView3 = (MaterialTextView) ViewBindings.findChildViewById(view, id);
                                                            if (materialTextView3 != null) {
                                                                id = ViewIds.entityTabLayout;
                                                                TabLayout tabLayout = (TabLayout) ViewBindings.findChildViewById(view, id);
                                                                if (tabLayout != null) {
                                                                    id = ViewIds.entityToolBar;
                                                                    MaterialToolbar materialToolbar = (MaterialToolbar) ViewBindings.findChildViewById(view, id);
                                                                    if (materialToolbar != null) {
                                                                        id = ViewIds.entityToolBarTitle;
                                                                        TextView textView = (TextView) ViewBindings.findChildViewById(view, id);
                                                                        if (textView != null) {
                                                                            id = ViewIds.sortLabel;
                                                                            MaterialTextView materialTextView4 = (MaterialTextView) ViewBindings.findChildViewById(view, id);
                                                                            if (materialTextView4 != null) {
                                                                                // The root is passed twice, once for rootView and
                                                                                // once for coordinatorLayout.
                                                                                return new EntityActivityBinding(coordinatorLayout, appBarLayout, barrier, barrier2, scrimListenableCollapsingToolbarLayout, findChildViewById, errorView, materialTextView, materialTextView2, pinwheelCustomViewV2, bind, appCompatImageView, circularProgressIndicator, recyclerView, coordinatorLayout, materialTextView3, tabLayout, materialToolbar, textView, materialTextView4);
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null. getResourceName turns that id into the
        // resource name used in the message.
        NullChecks.fail("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        // If NullChecks.fail returns instead of throwing, bind yields null.
        return null;
    }

    /**
     * Inflates without attaching, so layout params come from viewGroup, then adds the view only
     * when z is true; in that case viewGroup must be non-null. bind runs after addView, so a
     * missing child is detected only after the view is already in its parent.
     */
    public static EntityActivityBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        View inflate = layoutInflater.inflate(LayoutIds3.activity_entity, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override
    public CoordinatorLayout getRoot() {
        return this.rootView;
    }
}
