/*
 * Binds the search screen's inflated layout to typed fields, so callers reach each child view
 * without their own lookups. inflate builds the view tree and then calls bind. bind finds every
 * required child by its ID, wraps the two included layouts in their own binding classes, and
 * passes everything to the constructor. The holder only stores the references it is given, so bind
 * is the path that checks each view exists.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evtetec.ui.widgets.LegacySearchView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.textview.MaterialTextView;

public final class ActivitySearchBinding implements ViewBinding {
  /**
   * Root of the inflated layout; getRoot returns it.
   */
  public final ConstraintLayout rootView;

  public final AppBarLayout appBar;

  /**
   * Holds the stub as found; bind does not inflate it.
   */
  public final ViewStub castMiniControllerViewStub;

  public final ConstraintLayout loadingLayout;

  /**
   * Binding object for an included layout, not a plain view; bind builds it with
   * LoadingCardsBinding.bind.
   */
  public final LoadingCardsBinding loadingResultsLayout;

  /**
   * Binding object for an included layout, built with AnimatedImageViewBinding.bind.
   */
  public final AnimatedImageViewBinding loadingResultsText;

  public final MaterialTextView searchErrorView;

  public final CircularProgressIndicator searchPagingProgressBar;

  public final RecyclerView searchRecyclerView;

  public final MaterialToolbar searchToolBar;

  public final LegacySearchView searchViewEdit;

  public final TabLayout tabLayout;

  public ActivitySearchBinding(ConstraintLayout rootView, AppBarLayout appBar,
      ViewStub castMiniControllerViewStub, ConstraintLayout loadingLayout,
      LoadingCardsBinding loadingResultsLayout,
      AnimatedImageViewBinding loadingResultsText,
      MaterialTextView searchErrorView,
      CircularProgressIndicator searchPagingProgressBar,
      RecyclerView searchRecyclerView, MaterialToolbar searchToolBar,
      LegacySearchView searchViewEdit, TabLayout tabLayout) {
    // Stores references only, with no null checks, so a direct caller must supply complete views.
    this.rootView = rootView;
    this.appBar = appBar;
    this.castMiniControllerViewStub = castMiniControllerViewStub;
    this.loadingLayout = loadingLayout;
    this.loadingResultsLayout = loadingResultsLayout;
    this.loadingResultsText = loadingResultsText;
    this.searchErrorView = searchErrorView;
    this.searchPagingProgressBar = searchPagingProgressBar;
    this.searchRecyclerView = searchRecyclerView;
    this.searchToolBar = searchToolBar;
    this.searchViewEdit = searchViewEdit;
    this.tabLayout = tabLayout;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ActivitySearchBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false so the layout still gets the parent's layout params, then
    // adds the view by hand when asked; parent may be null only when attachToParent is false, or
    // addView throws NullPointerException.
    View root = inflater.inflate(LayoutIds5.activity_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivitySearchBinding bind(View rootView) {
    int id;
    // Each step sets id before its lookup, so when a lookup returns null and breaks out of this
    // block, id still holds the missing view's ID for the error message.
    missingId: {
      id = ViewIds5.appBar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = ViewIds5.castMiniControllerViewStub;
      ViewStub castMiniControllerViewStub = ViewBindings.findChildViewById(rootView, id);
      if (castMiniControllerViewStub == null) {
        break missingId;
      }

      id = ViewIds5.loadingLayout;
      ConstraintLayout loadingLayout = ViewBindings.findChildViewById(rootView, id);
      if (loadingLayout == null) {
        break missingId;
      }

      id = ViewIds5.loadingResultsLayout;
      View loadingResultsLayout = ViewBindings.findChildViewById(rootView, id);
      if (loadingResultsLayout == null) {
        break missingId;
      }
      // The included layout's root must be found first; its own bind then checks that layout's
      // children.
      LoadingCardsBinding binding_loadingResultsLayout = LoadingCardsBinding.bind(loadingResultsLayout);

      id = ViewIds5.loadingResultsText;
      View loadingResultsText = ViewBindings.findChildViewById(rootView, id);
      if (loadingResultsText == null) {
        break missingId;
      }
      AnimatedImageViewBinding binding_loadingResultsText = AnimatedImageViewBinding.bind(loadingResultsText);

      id = ViewIds5.searchErrorView;
      MaterialTextView searchErrorView = ViewBindings.findChildViewById(rootView, id);
      if (searchErrorView == null) {
        break missingId;
      }

      id = ViewIds5.searchPagingProgressBar;
      CircularProgressIndicator searchPagingProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (searchPagingProgressBar == null) {
        break missingId;
      }

      id = ViewIds5.searchRecyclerView;
      RecyclerView searchRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (searchRecyclerView == null) {
        break missingId;
      }

      id = ViewIds5.searchToolBar;
      MaterialToolbar searchToolBar = ViewBindings.findChildViewById(rootView, id);
      if (searchToolBar == null) {
        break missingId;
      }

      id = ViewIds5.searchViewEdit;
      LegacySearchView searchViewEdit = ViewBindings.findChildViewById(rootView, id);
      if (searchViewEdit == null) {
        break missingId;
      }

      id = ViewIds5.tabLayout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a ConstraintLayout.
      return new ActivitySearchBinding((ConstraintLayout) rootView, appBar,
          castMiniControllerViewStub, loadingLayout, binding_loadingResultsLayout,
          binding_loadingResultsText, searchErrorView, searchPagingProgressBar, searchRecyclerView,
          searchToolBar, searchViewEdit, tabLayout);
    }
    // Turns the numeric ID into its resource name so the failure message names the missing view;
    // the null return is reached only if NullChecks.fail returns.
    String missingId = rootView.getResources().getResourceName(id);
    NullChecks.fail("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
