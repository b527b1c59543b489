/*
 * Lifecycle owner contract with two extensions: one builds a View from a compose flag and a
 * two-argument content function, the other builds a view binding from a layout id and a
 * three-argument inflater.
 */
package unnamed;

import android.view.View;

import androidx.lifecycle.Lifecycle;
import androidx.viewbinding.ViewBinding;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public interface LifecycleViewFactoryHost {

    Lifecycle getLifecycle();

    interface ViewFactory extends LifecycleViewFactoryHost {
        View createView(boolean compose, Function2 content);
    }

    interface BindingFactory extends LifecycleViewFactoryHost {
        ViewBinding createBinding(int layoutId, Function3 inflater);
    }
}
