/*
 * Inflates view stubs for a cast button and a cast mini controller, and returns the inflated view
 * or null. A stub with no parent yields null, and so does a button stub whose layout does not
 * inflate to a MediaRouteButton.
 */
package unnamed;

import android.view.View;
import android.view.ViewStub;

import androidx.mediarouter.app.MediaRouteButton;

public abstract class CastViewStubs {

  public static final MediaRouteButton inflateCastButton(ViewStub view, boolean isNested) {
    view.getClass();

    MediaRouteButton mediaRouteButton = null;

    // ViewStub.inflate needs a parent ViewGroup, and a stub loses its parent once it has been
    // inflated, so a second call returns null instead of inflating.
    if (view.getParent() != null) {
      // A nested button uses the extended control layout.
      view.setLayoutResource(isNested ? LayoutIds3.cast_button_control_extended : LayoutIds3.cast_button_control);
      view.setInflatedId(ViewIds4.cast_id);
      View view2 = view.inflate();
      MediaRouteButton mediaRouteButton2;
      if (view2 instanceof MediaRouteButton) {
        mediaRouteButton2 = (MediaRouteButton) view2;
      } else {
        mediaRouteButton2 = null;
      }
      if (mediaRouteButton2 != null) {
        // Only a real MediaRouteButton is set up, and it gets the application context rather than
        // the stub's own context.
        CastButtonSetup.setUp(view.getContext().getApplicationContext(), mediaRouteButton2);
        mediaRouteButton = mediaRouteButton2;
      }
    }
    return mediaRouteButton;
  }

  public static final View inflateMiniController(ViewStub view) {
    view.getClass();

    View view2 = null;
    if (view.getParent() != null) {
      view.setLayoutResource(LayoutIds3.fragment_cast_mini_controller);
      View inflatedView = view.inflate();
      // The content description is set only when inflation returned a view.
      if (inflatedView != null) {
        inflatedView.setContentDescription(view.getContext().getString(StringIds4.mini_controller_content_description));
        view2 = inflatedView;
      }
    }
    return view2;
  }
}
