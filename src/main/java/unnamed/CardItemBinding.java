/*
 * Holds typed references to the views of a card layout and builds them from an inflated root.
 * bind() looks up seven children by id in a fixed order and constructs the binding only when every
 * one is found; otherwise it reports the name of the first missing id and returns null. The root
 * view fills both cardRoot and cardView.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

/**
 * Binding for a {@link MaterialCardView} with a header, an inner RecyclerView, a footer button
 * and a view more button.
 */
public final class CardItemBinding implements ViewBinding {
  /**
   * This is the view getRoot() returns; bind() passes the same root here and as cardView.
   */
  public final MaterialCardView cardRoot;

  public final MaterialCardView cardView;

  public final ConstraintLayout cardHeader;

  public final ImageView cardIcon;

  public final TextView cardTitle;

  public final TextView cardTitleDescription;

  public final MaterialButton footerButton;

  public final RecyclerView innerRecyclerView;

  public final MaterialButton viewMoreButton;

  public CardItemBinding(MaterialCardView cardRoot, MaterialCardView cardView,
      ConstraintLayout cardHeader, ImageView cardIcon,
      TextView cardTitle, TextView cardTitleDescription,
      MaterialButton footerButton, RecyclerView innerRecyclerView,
      MaterialButton viewMoreButton) {
    this.cardRoot = cardRoot;
    this.cardView = cardView;
    this.cardHeader = cardHeader;
    this.cardIcon = cardIcon;
    this.cardTitle = cardTitle;
    this.cardTitleDescription = cardTitleDescription;
    this.footerButton = footerButton;
    this.innerRecyclerView = innerRecyclerView;
    this.viewMoreButton = viewMoreButton;
  }

  @Override
  public MaterialCardView getRoot() {
    return cardRoot;
  }

  /**
   * Callers must handle a null result, which bind returns after reporting a missing child.
   */
  public static CardItemBinding bind(View rootView) {
    // Keeps the id of the lookup in progress so the code after the labelled block can name the
    // view that was not found.
    int id;
    missingId: {
      // The cast runs before any lookup, so a root that is not a MaterialCardView throws
      // ClassCastException instead of being reported.
      MaterialCardView cardView = (MaterialCardView) rootView;
      id = CardViewIds.cardHeader;
      ConstraintLayout cardHeader = ViewBindings.findChildViewById(rootView, id);
      if (cardHeader == null) {
        break missingId;
      }

      id = CardViewIds.cardIcon;
      ImageView cardIcon = ViewBindings.findChildViewById(rootView, id);
      if (cardIcon == null) {
        break missingId;
      }

      id = CardViewIds.cardTitle;
      TextView cardTitle = ViewBindings.findChildViewById(rootView, id);
      if (cardTitle == null) {
        break missingId;
      }

      id = CardViewIds.cardTitleDescription;
      TextView cardTitleDescription = ViewBindings.findChildViewById(rootView, id);
      if (cardTitleDescription == null) {
        break missingId;
      }

      id = CardViewIds.footer;
      MaterialButton footerButton = ViewBindings.findChildViewById(rootView, id);
      if (footerButton == null) {
        break missingId;
      }

      id = CardViewIds.innerRecyclerView;
      RecyclerView innerRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (innerRecyclerView == null) {
        break missingId;
      }

      id = CardViewIds.viewMore;
      MaterialButton viewMoreButton = ViewBindings.findChildViewById(rootView, id);
      if (viewMoreButton == null) {
        break missingId;
      }

      // cardView is passed twice, filling both the cardRoot and cardView fields.
      return new CardItemBinding(cardView, cardView, cardHeader, cardIcon,
          cardTitle, cardTitleDescription, footerButton, innerRecyclerView, viewMoreButton);
    }
    // Example: if cardIcon and cardTitle are found but cardTitleDescription is not, id still holds
    // CardViewIds.cardTitleDescription and that resource name is reported.
    String missingId = rootView.getResources().getResourceName(id);
    // The null return below is reached only if report returns normally.
    BindingErrors.report("Missing required view with ID: ".concat(missingId));
    return null;
  }

}
