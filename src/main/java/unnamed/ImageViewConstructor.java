/*
 * Singleton constructor reference that builds an ImageBinder for an inflated View;
 * CardComponentFactory pairs it with the image component layout.
 */
package unnamed;

import android.view.View;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;

public final class ImageViewConstructor extends FunctionReferenceImpl implements Function1 {
    public static final ImageViewConstructor INSTANCE = new ImageViewConstructor();

    public ImageViewConstructor() {
        super(1, ImageBinder.class, "<init>", "<init>(Landroid/view/View;)V", 0);
    }

    public final ImageBinder create(View view) {
        return new ImageBinder(view);
    }

    @Override
    public Object invoke(Object o) {
        // A non-View argument fails the cast with ClassCastException.
        return create((View) o);
    }
}
