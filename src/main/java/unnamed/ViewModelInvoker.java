/*
 * Kotlin Function0 whose invoke() calls ViewModelHost.Owner.provideViewModel with the stored owner
 * on every call.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

public class ViewModelInvoker implements Function0 {
    public final ViewModelHost.Owner owner;

    public ViewModelInvoker(ViewModelHost.Owner owner) {
        this.owner = owner;
    }

    @Override
    public Object invoke() {
        return ViewModelHost.Owner.provideViewModel(owner);
    }
}
