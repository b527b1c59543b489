package unnamed;

import kotlin.jvm.functions.Function0;

// Lambda that forwards to a static helper of the owner with the given argument.
public class ParameterizedResultSupplier implements Function0 {
    public final ResultOwner owner;
    public final ComponentContext argument;
    public ParameterizedResultSupplier(ResultOwner owner, ComponentContext argument) {
        this.owner = owner;
        this.argument = argument;
    }

    @Override
    public Object invoke() {
        return ResultOwner.lookup(this.owner, this.argument);
    }
}
