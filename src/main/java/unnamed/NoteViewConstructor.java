/*
 * Singleton constructor reference that builds a NoteBinder for an inflated View;
 * CardComponentFactory pairs it with the note component layout.
 */
package unnamed;

import android.view.View;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;

public final class NoteViewConstructor extends FunctionReferenceImpl implements Function1 {
    public static final NoteViewConstructor INSTANCE = new NoteViewConstructor();

    public NoteViewConstructor() {
        super(1, NoteBinder.class, "<init>", "<init>(Landroid/view/View;)V", 0);
    }

    public final NoteBinder create(View view) {
        return new NoteBinder(view);
    }

    @Override
    public Object invoke(Object o) {
        // A non-View argument fails the cast with ClassCastException.
        return create((View) o);
    }
}
