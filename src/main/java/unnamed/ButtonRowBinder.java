/*
 * Binds a LabeledContent model to a login/register button row. createBinding wraps a view as a
 * LoginRegisterBinding. The function from binder() then sets the model's title and subtitle as the
 * two button labels and wires both buttons to push an event for the model onto the shared
 * PublishSubject.
 */
package unnamed;

import android.view.View;

import androidx.viewbinding.ViewBinding;

import io.reactivex.subjects.PublishSubject;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

public final class ButtonRowBinder {

    /** Returns a function that binds the model's title and subtitle to the two buttons. */
    public final Function3<ViewBinding, LabeledContent, PublishSubject<CardEvent>, Unit> binder() {
        return ButtonRowBinder::bind;
    }

    public static Unit bind(
            ViewBinding boundView,
            LabeledContent model,
            PublishSubject<CardEvent> publisher) {
        // The getClass calls throw NullPointerException at once if any argument is null.
        boundView.getClass();
        model.getClass();
        publisher.getClass();
        // Only a LoginRegisterBinding is accepted; any other binding goes to Preconditions6.fail
        // and null is returned.
        if( boundView instanceof LoginRegisterBinding) {
            final var loginRegisterBinding = (LoginRegisterBinding) boundView;
            loginRegisterBinding.loginButton.setText(model.getTitle());
            loginRegisterBinding.loginButton.setOnClickListener(view -> onFirstButtonClick(publisher, model, view));
            loginRegisterBinding.registerButton.setText(model.getSubtitle());
            loginRegisterBinding.registerButton.setOnClickListener(view -> onSecondButtonClick(publisher, model, view));

            ToolbarHelper.configure(loginRegisterBinding.getRoot(), null, 1, null);
            return Unit.INSTANCE;
        } else {
            Preconditions6.fail("Failed requirement.");
            return null;

        }

    }

    /**
     * Both buttons emit the same CardTappedEvent, so the event alone does not show which button
     * was pressed.
     */
    public static final void onFirstButtonClick(PublishSubject publisher, LabeledContent model, View view) {
        publisher.onNext(new CardEvent.CardTappedEvent( model));
    }

    public static final void onSecondButtonClick(PublishSubject publisher, LabeledContent model, View view) {
        publisher.onNext(new CardEvent.CardTappedEvent( model));
    }

    public final ViewBinding createBinding(View view) {
        view.getClass();
        final var binding = LoginRegisterBinding.bind(view);
        binding.getClass();
        return binding;
    }
}
