/*
 * Builds a WebViewFragment whose arguments bundle carries the given values under fixed keys.
 */
package unnamed;

import android.os.Bundle;

public abstract class WebViewFragmentFactory {
   public static final WebViewFragment newInstance(String url, String options, boolean dispatchOnChange, String title, boolean mappingId, String progressBar) {
      // title must be non-null; it is stored as the auth key, while options becomes the auth
      // value.
      title.getClass();
      WebViewFragment fragment = new WebViewFragment();
      Bundle arguments = new Bundle();
      arguments.putString("argument_fragment_url", url);
      arguments.putString("argument_web_view_auth", options);
      arguments.putString("argument_web_view_auth_key", title);
      // dispatchOnChange sets the share flag, mappingId the loader flag, and progressBar the
      // override title, with null strings stored as given.
      arguments.putBoolean("argument_web_view_enable_share", dispatchOnChange);
      arguments.putBoolean("x-argument_show_loader", mappingId);
      arguments.putString("argument_web_view_override_title", progressBar);
      fragment.setArguments(arguments);
      return fragment;
   }
}
