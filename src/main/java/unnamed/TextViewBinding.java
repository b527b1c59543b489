package unnamed;

import android.view.View;

import androidx.viewbinding.ViewBinding;

import com.google.android.material.textview.MaterialTextView;

/**
 * View binding whose root is itself the title MaterialTextView, so rootView and titleText are the
 * same view.
 */
public final class TextViewBinding implements ViewBinding {
    public final MaterialTextView rootView;
    public final MaterialTextView titleText;

    public TextViewBinding(MaterialTextView rootView, MaterialTextView titleText) {
        this.rootView = rootView;
        this.titleText = titleText;
    }

    @Override
    public MaterialTextView getRoot() {
        return this.rootView;
    }

    public static TextViewBinding bind(View view) {
        // The view is cast to MaterialTextView, which throws ClassCastException for another type.
        // A null view goes to BindingErrors.missingRequiredView, and null is returned if that call
        // returns.
        if (view != null) {
            MaterialTextView textView = (MaterialTextView) view;
            return new TextViewBinding(textView, textView);
        }
        BindingErrors.missingRequiredView("rootView");
        return null;
    }
}
