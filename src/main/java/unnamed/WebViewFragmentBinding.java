/*
 * View binding for a layout whose root is a FrameLayout that contains a WebView. inflate creates
 * the layout, attaches it if asked, and hands it to bind, which finds the WebView by id.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class WebViewFragmentBinding implements ViewBinding {
   public final FrameLayout rootView;
   public final WebView webView;

   public WebViewFragmentBinding(FrameLayout rootView, WebView webView) {
      super();
      this.rootView = rootView;
      this.webView = webView;
   }

   @Override
   public FrameLayout getRoot() {
      return this.rootView;
   }

   public static WebViewFragmentBinding bind(View view) {
      int id = ViewIds8.webview;
      WebView webView = (WebView) ViewBindings.findChildViewById(view, id);
      // A missing WebView is reported through NullChecks.fail with the resource name of the
      // expected id.
      if (webView == null) {
         String missingId = view.getResources().getResourceName(id);
         NullChecks.fail("Missing required view with ID: ".concat(missingId));
         return null;
      } else {
         // The root view must be a FrameLayout, or the cast throws ClassCastException.
         return new WebViewFragmentBinding((FrameLayout) view, webView);
      }
   }

   public static WebViewFragmentBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
      // Inflating with attachToParent set to false returns the inflated root rather than the
      // parent, so bind gets the right view. When attachToParent is true the parent must be
      // non-null for the manual addView.
      View root = inflater.inflate(LayoutIds7.fragment_webview, parent, false);
      if (attachToParent) {
         parent.addView(root);
      }

      return bind(root);
   }
}
