/*
 * Wraps an AnimatedImageView as a view binding whose root is that same view; bind casts the view
 * it is given to AnimatedImageView and builds the binding from it.
 */
package unnamed;

import android.view.View;

import androidx.viewbinding.ViewBinding;

import com.evtetec.ui.widgets.animation.AnimatedImageView;

public final class AnimatedImageViewBinding implements ViewBinding {
    public final AnimatedImageView imageView;

    public AnimatedImageViewBinding(AnimatedImageView animatedImageView) {
        this.imageView = animatedImageView;
    }

    public static AnimatedImageViewBinding bind(View view) {
        if (view != null) {
            return new AnimatedImageViewBinding((AnimatedImageView) view);
        }
        // A null view is reported to NullChecks.fail under the name rootView; the null return
        // after it is reached only if that call returns normally.
        NullChecks.fail("rootView");
        return null;
    }

    @Override
    public AnimatedImageView getRoot() {
        return this.imageView;
    }
}
