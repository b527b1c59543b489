/*
 * Shared three-argument function that inflates the search screen's binding from an inflater, a
 * parent and an attach flag. invoke casts its untyped arguments and delegates to
 * ActivitySearchBinding.inflate. The superclass gets arity 3, the owner class, and the referenced
 * method's name and JVM signature.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import kotlin.jvm.functions.Function3;

public final class SearchBindingFactory extends FunctionReferenceBase implements Function3 {

    public static final SearchBindingFactory INSTANCE = new SearchBindingFactory();

    public SearchBindingFactory() {
        super(3, ActivitySearchBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Lcom/evtetec/search/libsearch/databinding/ActivitySearchBinding;", 0);
    }

    public final ActivitySearchBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return ActivitySearchBinding.inflate(inflater, parent, attachToParent);
    }

    @Override
    public Object invoke(Object inflater, Object parent, Object attachToParent) {
        return this.inflate((LayoutInflater) inflater, (ViewGroup) parent, (Boolean) attachToParent);
    }
}
