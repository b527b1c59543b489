/*
 * Binds a ConstraintLayout root holding a Space and a title TextView. bind checks the spacing view
 * first, then the title. On the first one missing, the labeled block is left with id still set to
 * that view's ID, so the failure message names it.
 */
package unnamed;

import android.view.View;
import android.widget.Space;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * View binding helper for the spaced title component.
 */
public final class SpacedTitleBinding implements ViewBinding {
  public final ConstraintLayout rootLayout;

  public final Space spacing;

  public final TextView title;

  public SpacedTitleBinding(ConstraintLayout rootView, Space spacing,
      TextView title) {
    this.rootLayout = rootView;
    this.spacing = spacing;
    this.title = title;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  public static SpacedTitleBinding bind(View rootView) {
    int id;
    missingId: {
      id = ResourceIds3.spacing;
      Space spacing = ViewBindings.findChildViewById(rootView, id);
      if (spacing == null) {
        break missingId;
      }

      id = ResourceIds3.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root is cast only after both children are found; a root that is not a ConstraintLayout
      // throws ClassCastException.
      return new SpacedTitleBinding((ConstraintLayout) rootView, spacing, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    BindingErrors.fail("Missing required view with ID: ".concat(missingId));
    return null;
  }

}
