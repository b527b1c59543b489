/*
 * View binding for a card layout whose root is a ConstraintLayout holding an error text and a
 * title text.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class CardBinding2 implements ViewBinding {
    public final ConstraintLayout root;
    public final TextView cardErrorText;
    public final TextView cardTitle;

    public CardBinding2(ConstraintLayout root, TextView cardErrorText,
    TextView cardTitle) {
        this.root = root;
        this.cardErrorText = cardErrorText;
        this.cardTitle = cardTitle;
    }

    /**
     * Looks up the error text first and then the title. id always holds the last ID looked up, so
     * the failure message names the first missing view; for example, it names the title ID when
     * only the error text exists.
     */
    public static CardBinding2 bind(View view) {
        int id = ViewIdConstants.cardErrorText;
        TextView errorText = (TextView) ViewBindings.findChildViewById(view, id);
        if (errorText != null) {
            id = ViewIdConstants.cardTitle;
            TextView title = (TextView) ViewBindings.findChildViewById(view, id);
            if (title != null) {
                // The cast assumes that bind() is given the layout's root view itself.
                return new CardBinding2((ConstraintLayout) view, errorText, title);
            }
        }
        // The null return is reached only if NullChecks.fail returns normally.
        NullChecks.fail("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        return null;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }
}
