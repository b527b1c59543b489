/*
 * Singleton constructor reference that wraps an inflated View in a ViewBinder;
 * CardComponentFactory pairs it with the dek component layout.
 */
package unnamed;

import android.view.View;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;

public final class DekViewConstructor extends FunctionReferenceImpl implements Function1 {
    public static final DekViewConstructor INSTANCE = new DekViewConstructor();

    public DekViewConstructor() {
        super(1, ViewBinder.class, "<init>", "<init>(Landroid/view/View;)V", 0);
    }

    public final ViewBinder create(View view) {
        return new ViewBinder(view);
    }

    @Override
    public Object invoke(Object o) {
        // A non-View argument fails the cast with ClassCastException.
        return create((View) o);
    }
}
