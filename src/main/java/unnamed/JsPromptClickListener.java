/*
 * Completes a pending JavaScript prompt when a dialog button is pressed, confirming it with the
 * current text of the given input field.
 */
package unnamed;

import android.content.DialogInterface;
import android.webkit.JsPromptResult;
import android.widget.EditText;

public final class JsPromptClickListener implements DialogInterface.OnClickListener {
    public final JsPromptResult result;
    public final EditText input;

    public JsPromptClickListener(JsPromptResult result, EditText input) {
        this.result = result;
        this.input = input;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        JsPromptResult promptResult = this.result;
        CharSequence text = this.input.getText();
        String value = text.toString();
        // An empty field still confirms the prompt rather than cancelling it.
        promptResult.confirm(value);
    }
}
