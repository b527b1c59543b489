/*
 * Shared single-instance function that casts its argument to FunctionDescriptor and returns
 * DetailMapper.map of it.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

public class FeatureMapper implements Function1 {

    public static final FeatureMapper INSTANCE = new FeatureMapper();

    @Override // kotlin.jvm.functions.Function1
    public Object invoke(Object obj) {
        return DetailMapper.map((FunctionDescriptor) obj);
    }
}
