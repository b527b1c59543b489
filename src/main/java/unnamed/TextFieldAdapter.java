/*
 * Text-field delegate whose clearAdapter passes null to the wrapped layout's W method.
 */
package unnamed;

public class TextFieldAdapter extends TextFieldDelegate {
    public TextFieldAdapter(com.google.android.material.textfield.a layout) {
        super(layout);
    }

    @Override
    public void clearAdapter() {
        layout.W(null);
    }
}
