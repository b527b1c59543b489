/*
 * Singleton Kotlin function reference that inflates the entity-selection view binding from an
 * inflater, a parent and an attach flag. EntitySelectionFragment stores it and returns it as its
 * renderer.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import kotlin.jvm.functions.Function3;

public final class EntitySelectionBindingInflater extends FunctionRef implements Function3 {

    public static final EntitySelectionBindingInflater INSTANCE;

    static {
        EntitySelectionBindingInflater bindingInflater = new EntitySelectionBindingInflater();
        INSTANCE = bindingInflater;
    }

    public EntitySelectionBindingInflater() {
        // The arity of 3, the method name and the JVM signature describe the bound inflate method
        // for Kotlin reflection, so they must stay in step with
        // ActivityEntitySelectionBinding.inflate.
        super(3, ActivityEntitySelectionBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Lcom/evtetec/entityselection/databinding/ActivityEntitySelectionBinding;", 0);
    }

    public final ActivityEntitySelectionBinding inflateBinding(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        layoutInflater.getClass();
        return ActivityEntitySelectionBinding.inflate(layoutInflater, viewGroup, z);
    }

    @Override // kotlin.jvm.functions.Function3
    public Object invoke(Object obj, Object obj2, Object obj3) {
        // The third argument is unboxed, so a null or non-Boolean value throws here instead of
        // falling back to a default.
        return inflateBinding((LayoutInflater) obj, (ViewGroup) obj2, ((Boolean) obj3).booleanValue());
    }
}
