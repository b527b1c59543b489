/*
 * Binds an already inflated view tree to typed fields: bind looks up the two required buttons by
 * id under the given root and stores them with that root, which getRoot returns for the caller to
 * attach.
 */
package unnamed;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

/**
 * Holds the views of the button set that activity_entity_selection includes under button_set: a
 * cancel button and a save button.
 */
public final class ButtonSetBinding implements ViewBinding {
    @NonNull
    public final View rootView;

    @NonNull
    public final MaterialButton cancelButton;

    @NonNull
    public final MaterialButton saveButton;

    public ButtonSetBinding(@NonNull View rootView, @NonNull MaterialButton cancelButton, @NonNull MaterialButton saveButton) {
        this.rootView = rootView;
        this.cancelButton = cancelButton;
        this.saveButton = saveButton;
    }

    @NonNull
    @Override
    public View getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ButtonSetBinding bind(@NonNull View rootView) {
        // missingId always holds the id being looked up, so after a failed lookup it names the
        // absent view; the save button is looked up only once the cancel button has been found.
        int missingId = R.id.cancel_button;
        MaterialButton cancelButton = ViewBindings.findChildViewById(rootView, missingId);
        if (cancelButton != null) {
            missingId = R.id.save_button;
            MaterialButton saveButton = ViewBindings.findChildViewById(rootView, missingId);
            if (saveButton != null) {
                return new ButtonSetBinding(rootView, cancelButton, saveButton);
            }
        }
        String missing = rootView.getResources().getResourceName(missingId);
        NullChecks.fail("Missing required view with ID: " + missing);
        return null;
    }
}
