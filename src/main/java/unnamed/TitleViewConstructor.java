/*
 * Singleton constructor reference that builds a TitleBinder for an inflated View;
 * CardComponentFactory pairs it with the title component layout.
 */
package unnamed;

import android.view.View;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;

public final class TitleViewConstructor extends FunctionReferenceImpl implements Function1 {
    public static final TitleViewConstructor INSTANCE = new TitleViewConstructor();

    public TitleViewConstructor() {
        super(1, TitleBinder.class, "<init>", "<init>(Landroid/view/View;)V", 0);
    }

    public final TitleBinder create(View view) {
        return new TitleBinder(view);
    }

    @Override
    public Object invoke(Object o) {
        // A non-View argument fails the cast with ClassCastException.
        return create((View) o);
    }
}
