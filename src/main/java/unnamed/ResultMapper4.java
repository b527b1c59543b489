/*
 * A single shared Function1 whose invoke casts its argument to TypeRepository and passes it to
 * readUnitValue.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

public class ResultMapper4 implements Function1 {
    public static final ResultMapper4 INSTANCE = new ResultMapper4();

    @Override
    public Object invoke(Object object) {
        return ((ReturnTypeConstraints.UnitReturnTypeConstraint) null).readUnitValue((TypeRepository) object);
    }
}
