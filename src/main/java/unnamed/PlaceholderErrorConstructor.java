/*
 * Singleton constructor reference that builds a PlaceholderErrorCardBinder for an inflated View;
 * CardComponentFactory pairs it with the group placeholder error layout.
 */
package unnamed;

import android.view.View;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;

public final class PlaceholderErrorConstructor extends FunctionReferenceImpl implements Function1 {
    public static final PlaceholderErrorConstructor INSTANCE = new PlaceholderErrorConstructor();

    public PlaceholderErrorConstructor() {
        super(1, PlaceholderErrorCardBinder.class, "<init>", "<init>(Landroid/view/View;)V", 0);
    }

    public final PlaceholderErrorCardBinder create(View view) {
        return new PlaceholderErrorCardBinder(view);
    }

    @Override
    public Object invoke(Object o) {
        // A non-View argument fails the cast with ClassCastException.
        return create((View) o);
    }
}
