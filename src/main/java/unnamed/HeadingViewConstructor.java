/*
 * Singleton constructor reference that builds a HeadingBinder for an inflated View;
 * CardComponentFactory pairs it with the heading component layout.
 */
package unnamed;

import android.view.View;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;

public final class HeadingViewConstructor extends FunctionReferenceImpl implements Function1 {
    public static final HeadingViewConstructor INSTANCE = new HeadingViewConstructor();

    public HeadingViewConstructor() {
        super(1, HeadingBinder.class, "<init>", "<init>(Landroid/view/View;)V", 0);
    }

    public final HeadingBinder create(View view) {
        return new HeadingBinder(view);
    }

    @Override
    public Object invoke(Object o) {
        // A non-View argument fails the cast with ClassCastException.
        return create((View) o);
    }
}
