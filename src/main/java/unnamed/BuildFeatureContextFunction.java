/*
 * Kotlin zero-argument function reference bound to a DefaultFeatureContext.Builder; invoke calls
 * build() on that receiver at call time, so the result reflects whatever the builder holds then.
 */
package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.FunctionReferenceImpl;

public final class BuildFeatureContextFunction extends FunctionReferenceImpl implements Function0 {
    public BuildFeatureContextFunction(Object receiver) {
        super(0, receiver, DefaultFeatureContext.Builder.class, "build", "build()Lcom/evtetec/model/core/DefaultFeatureContext;", 0);
    }

    @Override
    public final DefaultFeatureContext invoke() {
        return ((DefaultFeatureContext.Builder) this.receiver).build();
    }
}
