/*
 * View binding for a badge layout whose LinearLayoutCompat root holds an icon, a linear progress
 * indicator and a text view. bind looks up each child by ID in turn. The first one not found
 * leaves the labeled block while id still names that view, so the error message reports its
 * resource name.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.google.android.material.textview.MaterialTextView;

public final class ReadBadgeBinding implements ViewBinding {
  public final LinearLayoutCompat rootLayout;

  public final LinearLayoutCompat container;

  public final ImageView badgeIcon;

  public final LinearProgressIndicator badgeProgressIndicator;

  public final MaterialTextView badgeText;

  public ReadBadgeBinding(LinearLayoutCompat rootView,
      LinearLayoutCompat container, ImageView badgeIcon,
      LinearProgressIndicator badgeProgressIndicator,
      MaterialTextView badgeText) {
    this.rootLayout = rootView;
    this.container = container;
    this.badgeIcon = badgeIcon;
    this.badgeProgressIndicator = badgeProgressIndicator;
    this.badgeText = badgeText;
  }

  @Override
  public LinearLayoutCompat getRoot() {
    return rootLayout;
  }

  public static ReadBadgeBinding bind(View rootView) {
    // The root itself becomes the container field, so rootLayout and container are the same view;
    // a root of any other type throws ClassCastException here.
    LinearLayoutCompat container = (LinearLayoutCompat) rootView;
    int id;
    missingId: {
      id = ViewIdConstants.readBadgeIcon;
      ImageView badgeIcon = ViewBindings.findChildViewById(rootView, id);
      if (badgeIcon == null) {
        break missingId;
      }

      id = ViewIdConstants.readBadgeProgressIndicator;
      LinearProgressIndicator badgeProgressIndicator = ViewBindings.findChildViewById(rootView, id);
      if (badgeProgressIndicator == null) {
        break missingId;
      }

      id = ViewIdConstants.readBadgeText;
      MaterialTextView badgeText = ViewBindings.findChildViewById(rootView, id);
      if (badgeText == null) {
        break missingId;
      }

      return new ReadBadgeBinding((LinearLayoutCompat) rootView, container, badgeIcon,
          badgeProgressIndicator, badgeText);
    }
    String resourceName = rootView.getResources().getResourceName(id);
    BindingErrors.fail("Missing required view with ID: ".concat(resourceName));
    // Null comes back only if fail returns normally.
    return null;
  }

}
