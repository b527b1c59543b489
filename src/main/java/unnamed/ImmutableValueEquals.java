/*
 * Two-argument equality function, shared through INSTANCE, that returns Checks.areEqual of its
 * values; the builder's equals uses it against a PersistentHashMap.
 */
package unnamed;

import kotlin.jvm.functions.Function2;

public final class ImmutableValueEquals extends LambdaBase implements Function2<Object, Object, Boolean> {

    public ImmutableValueEquals() {
        super(2);
    }

    public static final ImmutableValueEquals INSTANCE =  new ImmutableValueEquals();

    @Override
    public final Boolean invoke(Object firstValue, Object secondValue) {
        return Checks.areEqual(firstValue, secondValue);
    }
}
