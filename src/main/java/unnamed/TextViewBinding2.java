/*
 * Binding whose root is itself the text view. bind casts the view once and stores it in both
 * fields, so root and text are the same object.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

public final class TextViewBinding2 implements ViewBinding {
    public final TextView root;

    public final TextView text;

    public TextViewBinding2(TextView root, TextView text) {
        this.root = root;
        this.text = text;
    }

    public static TextViewBinding2 bind(View view) {
        if (view != null) {
            // A view that is not a TextView makes this cast throw ClassCastException.
            TextView textView = (TextView) view;
            return new TextViewBinding2(textView, textView);
        } else {
            NullChecks.throwNullParameter("rootView");
            return null;
        }
    }

    @Override // androidx.viewbinding.ViewBinding
    public TextView getRoot() {
        return this.root;
    }
}
