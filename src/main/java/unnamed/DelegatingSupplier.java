package unnamed;

import kotlin.jvm.functions.Function0;

// Lambda that forwards to a static helper of the owner.
public class DelegatingSupplier implements Function0 {
    public final FunctionDescriptor3 owner;

    public DelegatingSupplier(FunctionDescriptor3 owner) {
        this.owner = owner;
    }

    @Override
    public Object invoke() {
        return FunctionDescriptor3.resolve(this.owner);
    }
}
