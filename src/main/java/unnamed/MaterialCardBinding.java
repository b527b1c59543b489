/*
 * Binding whose only view is its root card. bind casts the given view to MaterialCardView, so any
 * other view type throws ClassCastException. A null view goes to NullChecks.fail("rootView"),
 * after which null is returned if that call returns.
 */
package unnamed;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.card.MaterialCardView;

public final class MaterialCardBinding implements ViewBinding {
    public final MaterialCardView rootView;

    public MaterialCardBinding(@NonNull MaterialCardView rootView) {
        this.rootView = rootView;
    }

    @Override
    public MaterialCardView getRoot() {
        MaterialCardView root = this.rootView;
        return root;
    }

    @NonNull
    public static MaterialCardBinding bind(@NonNull View rootView) {
        View view = rootView;
        View rootCandidate = view;

        if (rootCandidate != null) {
            MaterialCardView materialCard = (MaterialCardView) rootCandidate;
            MaterialCardBinding result = new MaterialCardBinding(materialCard);
            return result;
        }

        NullChecks.fail("rootView");
        return null;
    }
}
