/*
 * Two-argument equality function, shared through INSTANCE, that returns Checks.areEqual of its
 * values; the builder's equals uses it against another builder.
 */
package unnamed;

import kotlin.jvm.functions.Function2;

public final class BuilderValueEquals extends LambdaBase implements Function2<Object, Object, Boolean> {

    public BuilderValueEquals() {
        super(2);
    }

    public static final BuilderValueEquals INSTANCE =  new BuilderValueEquals();

    @Override
    public final Boolean invoke(Object firstValue, Object secondValue) {
        return Checks.areEqual(firstValue, secondValue);
    }
}
