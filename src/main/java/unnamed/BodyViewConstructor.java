/*
 * Singleton constructor reference that turns an inflated View into an ExpandableTextBinder;
 * CardComponentFactory pairs it with the body component layout.
 */
package unnamed;

import android.view.View;

import kotlin.jvm.functions.Function1;

public final class BodyViewConstructor extends sv0 implements Function1 {
    public static final BodyViewConstructor INSTANCE = new BodyViewConstructor();

    public BodyViewConstructor() {
        super(1, ExpandableTextBinder.class, "<init>", "<init>(Landroid/view/View;Lcom/evtetec/widget/styleabletext/TextAppearanceStylingProvider;)V", 0);
    }

    public final ExpandableTextBinder create(View view) {
        // The styling provider, named second in the signature, is passed as null along with flag
        // 2.
        return new ExpandableTextBinder(view, null, 2, null);
    }

    @Override
    public Object invoke(Object o) {
        return create((View) o);
    }
}
