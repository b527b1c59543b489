/*
 * Singleton constructor reference that builds a BylineBinder for an inflated View;
 * CardComponentFactory pairs it with the byline layout.
 */
package unnamed;

import android.view.View;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;

public final class BylineViewConstructor extends FunctionReferenceImpl implements Function1 {
    public static final BylineViewConstructor INSTANCE = new BylineViewConstructor();

    public BylineViewConstructor() {
        super(1, BylineBinder.class, "<init>", "<init>(Landroid/view/View;)V", 0);
    }

    public final BylineBinder create(View view) {
        return new BylineBinder(view);
    }

    @Override
    public Object invoke(Object o) {
        // A non-View argument fails the cast with ClassCastException.
        return create((View) o);
    }
}
