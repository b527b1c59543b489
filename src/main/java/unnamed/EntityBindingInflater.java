/*
 * Adapts the static EntityActivityBinding.inflate call to a Kotlin Function3 so a presenter can
 * hold it as its view factory. The shared INSTANCE is the one used, and invoke casts its three
 * untyped arguments before delegating.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import kotlin.jvm.functions.Function3;

/**
 * Function3 that inflates EntityActivityBinding. The super arguments give arity 3, the owner
 * class, the method name and its JVM signature.
 */
public final class EntityBindingInflater extends FunctionReferenceBase implements Function3 {
    public static final EntityBindingInflater INSTANCE = new EntityBindingInflater();

    public EntityBindingInflater() {
        super(3, EntityActivityBinding.class, "inflate",
                "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Lcom/evtetec/search/libsearch/databinding/ActivityEntityBinding;",
                0);
    }

    public final EntityActivityBinding inflate(LayoutInflater inflater, ViewGroup group, boolean attachToParent) {
        return EntityActivityBinding.inflate(inflater, group, attachToParent);
    }

    @Override
    public Object invoke(Object o, Object o1, Object o2) {
        // A wrong argument type throws ClassCastException, and the Boolean is unboxed, so a null
        // third argument throws NullPointerException.
        return inflate((LayoutInflater) o, (ViewGroup) o1, (Boolean) o2);
    }
}
