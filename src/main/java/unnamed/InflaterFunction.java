/*
 * Adapts SettingsFragmentBinding.inflate into one shared three-argument function, which
 * SettingsFragment returns as its renderer.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import kotlin.jvm.functions.Function3;

public final class InflaterFunction extends FunctionReferenceBase implements Function3 {
    public static final InflaterFunction INSTANCE = new InflaterFunction();

    public InflaterFunction() {
        super(3, SettingsFragmentBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Lcom/evtetec/settings/databinding/SettingsFragmentBinding;", 0);
    }

    @Override
    public SettingsFragmentBinding invoke(Object layoutInflater, Object viewGroup, Object bool) {
        // The third argument must be a Boolean, which is unboxed before being passed as the
        // binding's boolean flag.
        return SettingsFragmentBinding.inflate((LayoutInflater) layoutInflater, (ViewGroup) viewGroup, ((Boolean) bool).booleanValue());
    }
}
