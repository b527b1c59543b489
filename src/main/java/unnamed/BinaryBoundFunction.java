/*
 * A two-argument Kotlin function that holds two CallableDescriptors and, when invoked, passes them
 * with its two arguments, cast to CopyableState, to CopyableStates.combine.
 */
package unnamed;

import kotlin.jvm.functions.Function2;

public class BinaryBoundFunction implements Function2 {
    public final CallableDescriptor first;
    public final CallableDescriptor second;

    public BinaryBoundFunction(CallableDescriptor callableDescriptor, CallableDescriptor callableDescriptor2) {
        this.first = callableDescriptor;
        this.second = callableDescriptor2;
    }

    @Override // kotlin.jvm.functions.Function2
    public Object invoke(Object obj, Object obj2) {
        return CopyableStates.combine(this.first, this.second, (CopyableState) obj, (CopyableState) obj2);
    }
}
