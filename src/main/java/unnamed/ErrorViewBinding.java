/*
 * Looks up the three child views of the error layout by id and wraps them with their root, failing
 * fast when any is absent.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binds the error view's layout (a merge into its parent): a title, a body and a retry button.
 */
public final class ErrorViewBinding implements ViewBinding {

    private final View rootView;
    public final TextView body;
    public final Button retryButton;
    public final TextView title;

    private ErrorViewBinding(View rootView, TextView body, Button retryButton, TextView title) {
        this.rootView = rootView;
        this.body = body;
        this.retryButton = retryButton;
        this.title = title;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    public static ErrorViewBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        // The views are inflated straight into parent, which then serves as the root. A merge
        // layout needs a non-null parent.
        inflater.inflate(R.layout.error_view, parent);
        return bind(parent);
    }

    /**
     * id always holds the id being looked up, so a failure reports the first view not found. If
     * body and retryButton exist but title does not, the message names R.id.title.
     */
    public static ErrorViewBinding bind(View rootView) {
        int id = R.id.body;
        TextView body = ViewBindings.findChildViewById(rootView, id);
        if (body != null) {
            id = R.id.retryButton;
            Button retryButton = ViewBindings.findChildViewById(rootView, id);
            if (retryButton != null) {
                id = R.id.title;
                TextView title = ViewBindings.findChildViewById(rootView, id);
                if (title != null) {
                    return new ErrorViewBinding(rootView, body, retryButton, title);
                }
            }
        }
        // Reached only when a lookup returned null. The message carries the resource name of that
        // id.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
