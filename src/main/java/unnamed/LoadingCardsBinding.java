/*
 * Binds a layout that holds five loading cards to typed fields. bind looks up each card view by id
 * under the root in order and wraps each in a nested LoadingBinding; the first card that cannot be
 * found stops the lookup and reports its resource name through BindingErrors.
 */
package unnamed;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LoadingCardsBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final LoadingBinding loadingCard1;

  public final LoadingBinding loadingCard2;

  public final LoadingBinding loadingCard3;

  public final LoadingBinding loadingCard4;

  public final LoadingBinding loadingCard5;

  public LoadingCardsBinding(ConstraintLayout rootView,
      LoadingBinding loadingCard1, LoadingBinding loadingCard2,
      LoadingBinding loadingCard3, LoadingBinding loadingCard4,
      LoadingBinding loadingCard5) {
    this.rootView = rootView;
    this.loadingCard1 = loadingCard1;
    this.loadingCard2 = loadingCard2;
    this.loadingCard3 = loadingCard3;
    this.loadingCard4 = loadingCard4;
    this.loadingCard5 = loadingCard5;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Cards are resolved strictly in order 1 to 5, so when several are missing only the first
   * missing one is reported.
   */
  public static LoadingCardsBinding bind(View rootView) {
    // Declared outside the labelled block so that, after a break, it still holds the id whose
    // lookup failed.
    int id;
    missingId: {
      id = ViewIds5.loading_card_1;
      View loadingCard1 = ViewBindings.findChildViewById(rootView, id);
      if (loadingCard1 == null) {
        // Leaves the block; the code after it turns the id into a resource name for the error
        // message.
        break missingId;
      }
      LoadingBinding loadingBinding1 = LoadingBinding.bind(loadingCard1);

      id = ViewIds5.loading_card_2;
      View loadingCard2 = ViewBindings.findChildViewById(rootView, id);
      if (loadingCard2 == null) {
        break missingId;
      }
      LoadingBinding loadingBinding2 = LoadingBinding.bind(loadingCard2);

      id = ViewIds5.loading_card_3;
      View loadingCard3 = ViewBindings.findChildViewById(rootView, id);
      if (loadingCard3 == null) {
        break missingId;
      }
      LoadingBinding loadingBinding3 = LoadingBinding.bind(loadingCard3);

      id = ViewIds5.loading_card_4;
      View loadingCard4 = ViewBindings.findChildViewById(rootView, id);
      if (loadingCard4 == null) {
        break missingId;
      }
      LoadingBinding loadingBinding4 = LoadingBinding.bind(loadingCard4);

      id = ViewIds5.loading_card_5;
      View loadingCard5 = ViewBindings.findChildViewById(rootView, id);
      if (loadingCard5 == null) {
        break missingId;
      }
      LoadingBinding loadingBinding5 = LoadingBinding.bind(loadingCard5);

      // The root view must be a ConstraintLayout, otherwise this cast throws ClassCastException.
      return new LoadingCardsBinding((ConstraintLayout) rootView, loadingBinding1,
          loadingBinding2, loadingBinding3, loadingBinding4, loadingBinding5);
    }
    // getResourceName throws if the id has no resource entry; a null is returned only if fail
    // itself returns.
    String missingId = rootView.getResources().getResourceName(id);
    BindingErrors.fail("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
