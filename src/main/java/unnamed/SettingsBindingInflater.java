/*
 * Function reference of arity three to SettingsActivityBinding.inflate, so the binding factory can
 * be passed where a Function3 is expected. invoke casts its untyped arguments to the inflater, the
 * parent and the attach flag. It then calls the typed inflate, which returns the new binding.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import kotlin.jvm.functions.Function3;

public final class SettingsBindingInflater extends FunctionReference implements Function3 {
    public static final SettingsBindingInflater INSTANCE = new SettingsBindingInflater();

    public SettingsBindingInflater() {
        super(3, SettingsActivityBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Lcom/evtetec/settings/databinding/SettingsActivityBinding;", 0);
    }

    public final SettingsActivityBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        return SettingsActivityBinding.inflate(layoutInflater, viewGroup, z);
    }

    @Override // kotlin.jvm.functions.Function3
    public Object invoke(Object layoutInflater, Object viewGroup, Object bool) {
        return inflate((LayoutInflater) layoutInflater, (ViewGroup) viewGroup, ((Boolean) bool).booleanValue());
    }
}
