package unnamed;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import kotlin.jvm.functions.Function3;

/**
 * Stateless reference to SettingsFragmentBinding.inflate, so the single shared INSTANCE serves
 * every fragment.
 */
public final class InflaterFunction extends FunctionReferenceBase implements Function3<LayoutInflater, ViewGroup, Boolean, SettingsFragmentBinding> {
    public static final InflaterFunction INSTANCE = new InflaterFunction();

    public InflaterFunction() {
        super(3, SettingsFragmentBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Lcom/evtetec/settings/databinding/SettingsFragmentBinding;", 0);
    }

    @Override
    public SettingsFragmentBinding invoke(LayoutInflater layoutInflater, ViewGroup viewGroup, Boolean bool) {
        // A null Boolean throws on unboxing.
        return SettingsFragmentBinding.inflate(layoutInflater, viewGroup, bool.booleanValue());
    }
}
