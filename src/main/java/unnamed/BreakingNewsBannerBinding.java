/*
 * Holds typed references to the views of a breaking-news banner layout whose root is a
 * ConstraintLayout. The static bind finds each required child by ID under a given root view. When
 * all are found, it passes them with the cast root to the constructor. Otherwise it reports the
 * missing child's resource name through NullChecks.fail. getRoot returns that root so callers can
 * attach or show the layout.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

public final class BreakingNewsBannerBinding implements ViewBinding {
  /**
   * This is the very view passed to bind, cast to ConstraintLayout, so binding a root of any other
   * type throws ClassCastException.
   */
  @NonNull
  public final ConstraintLayout root;

  /**
   * A child found by its own ID, distinct from root even though both are ConstraintLayouts.
   */
  @NonNull
  public final ConstraintLayout breakingNewsBanner;

  @NonNull
  public final TextView breakingNewsBannerTitle;

  @NonNull
  public final ImageView cardIcon;

  @NonNull
  public final TextView cardTitle;

  @NonNull
  public final TextView cardTitleDescription;

  @NonNull
  public final RecyclerView innerRecyclerView;

  @NonNull
  public final ImageView takeoverBannerImage;

  /**
   * Typed only as View, so any view class carrying this ID satisfies bind.
   */
  @NonNull
  public final View takeoverFooter;

  @NonNull
  public final Space titleBottomSpace;

  @NonNull
  public final MaterialButton viewMore;

  /**
   * Stores the views without any check; the NonNull marks are annotations only, so a caller other
   * than bind must supply every view itself.
   */
  public BreakingNewsBannerBinding(@NonNull ConstraintLayout root,
      @NonNull ConstraintLayout breakingNewsBanner, @NonNull TextView breakingNewsBannerTitle,
      @NonNull ImageView cardIcon, @NonNull TextView cardTitle,
      @NonNull TextView cardTitleDescription, @NonNull RecyclerView innerRecyclerView,
      @NonNull ImageView takeoverBannerImage, @NonNull View takeoverFooter,
      @NonNull Space titleBottomSpace, @NonNull MaterialButton viewMore) {
    this.root = root;
    this.breakingNewsBanner = breakingNewsBanner;
    this.breakingNewsBannerTitle = breakingNewsBannerTitle;
    this.cardIcon = cardIcon;
    this.cardTitle = cardTitle;
    this.cardTitleDescription = cardTitleDescription;
    this.innerRecyclerView = innerRecyclerView;
    this.takeoverBannerImage = takeoverBannerImage;
    this.takeoverFooter = takeoverFooter;
    this.titleBottomSpace = titleBottomSpace;
    this.viewMore = viewMore;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  /**
   * Looks up the children in a fixed order, and the first missing one stops the search. The null
   * return is reached only if NullChecks.fail returns normally.
   */
  public static BreakingNewsBannerBinding bind(@NonNull View rootView) {
    // Always holds the ID of the lookup in progress, so after a break it names the child that was
    // not found.
    int id;
    // Each break skips the rest of the block, including the return, and falls to the error path
    // below with id still set. For example, if cardIcon is absent, the title and later lookups
    // never run and the message names the cardIcon resource.
    missingId: {
      id = ViewIds.breakingNewsBanner;
      ConstraintLayout breakingNewsBanner = ViewBindings.findChildViewById(rootView, id);
      if (breakingNewsBanner == null) {
        break missingId;
      }

      id = ViewIds.breakingNewsBannerTitle;
      TextView breakingNewsBannerTitle = ViewBindings.findChildViewById(rootView, id);
      if (breakingNewsBannerTitle == null) {
        break missingId;
      }

      id = ViewIds.cardIcon;
      ImageView cardIcon = ViewBindings.findChildViewById(rootView, id);
      if (cardIcon == null) {
        break missingId;
      }

      id = ViewIds.cardTitle;
      TextView cardTitle = ViewBindings.findChildViewById(rootView, id);
      if (cardTitle == null) {
        break missingId;
      }

      id = ViewIds.cardTitleDescription;
      TextView cardTitleDescription = ViewBindings.findChildViewById(rootView, id);
      if (cardTitleDescription == null) {
        break missingId;
      }

      id = ViewIds.innerRecyclerView;
      RecyclerView innerRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (innerRecyclerView == null) {
        break missingId;
      }

      id = ViewIds.takeoverBannerImage;
      ImageView takeoverBannerImage = ViewBindings.findChildViewById(rootView, id);
      if (takeoverBannerImage == null) {
        break missingId;
      }

      id = ViewIds.takeoverFooter;
      View takeoverFooter = ViewBindings.findChildViewById(rootView, id);
      if (takeoverFooter == null) {
        break missingId;
      }

      id = ViewIds.titleBottomSpace;
      Space titleBottomSpace = ViewBindings.findChildViewById(rootView, id);
      if (titleBottomSpace == null) {
        break missingId;
      }

      id = ViewIds.viewMore;
      MaterialButton viewMore = ViewBindings.findChildViewById(rootView, id);
      if (viewMore == null) {
        break missingId;
      }

      // The root is cast only after every child lookup has succeeded.
      return new BreakingNewsBannerBinding((ConstraintLayout) rootView, breakingNewsBanner,
          breakingNewsBannerTitle, cardIcon, cardTitle, cardTitleDescription, innerRecyclerView,
          takeoverBannerImage, takeoverFooter, titleBottomSpace, viewMore);
    }
    // Turns the numeric ID into its resource name for the message; getResourceName throws
    // Resources.NotFoundException if the ID has no resource.
    String missingId = rootView.getResources().getResourceName(id);
    NullChecks.fail("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
