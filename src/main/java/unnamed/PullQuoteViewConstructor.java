/*
 * Singleton constructor reference that builds a PullQuoteBinder for an inflated View;
 * CardComponentFactory pairs it with the pull quote component layout.
 */
package unnamed;

import android.view.View;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;

public final class PullQuoteViewConstructor extends FunctionReferenceImpl implements Function1 {
    public static final PullQuoteViewConstructor INSTANCE = new PullQuoteViewConstructor();

    public PullQuoteViewConstructor() {
        super(1, PullQuoteBinder.class, "<init>", "<init>(Landroid/view/View;)V", 0);
    }

    public final PullQuoteBinder create(View view) {
        return new PullQuoteBinder(view);
    }

    @Override
    public Object invoke(Object o) {
        // A non-View argument fails the cast with ClassCastException.
        return create((View) o);
    }
}
