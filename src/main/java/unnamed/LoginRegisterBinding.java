/*
 * View binding for a login and register row whose root is a LinearLayoutCompat. bind finds the two
 * buttons by id and fails with the missing id's resource name if either one is absent.
 */
package unnamed;

import android.view.View;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

public final class LoginRegisterBinding implements ViewBinding {
    public final LinearLayoutCompat root;

    public final MaterialButton loginButton;

    public final MaterialButton registerButton;

    public LoginRegisterBinding(LinearLayoutCompat root, MaterialButton loginButton,
            MaterialButton registerButton) {
        this.root = root;
        this.loginButton = loginButton;
        this.registerButton = registerButton;
    }

    @Override
    public LinearLayoutCompat getRoot() {
        return root;
    }

    public static LoginRegisterBinding bind(View view) {
        int viewId;
        // Any break skips construction. viewId still holds the id that failed, so the message
        // names that button; if login is missing, register is never looked up.
        missingId: {
            viewId = ConsentUiViewIds.login;
            MaterialButton loginButton = ViewBindings.findChildViewById(view, viewId);
            if (loginButton == null) {
                break missingId;
            }

            viewId = ConsentUiViewIds.register;
            MaterialButton registerButton = ViewBindings.findChildViewById(view, viewId);
            if (registerButton == null) {
                break missingId;
            }

            // The root cast assumes the inflated layout's root is a LinearLayoutCompat.
            return new LoginRegisterBinding((LinearLayoutCompat) view, loginButton,
                    registerButton);
        }

        String missingId = view.getResources().getResourceName(viewId);
        NullChecks.fail("Missing required view with ID: ".concat(missingId));
        return null;
    }
}
