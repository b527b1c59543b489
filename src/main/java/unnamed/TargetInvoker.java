/*
 * Function1 that passes its fixed ClassId and the invoked argument, cast to ClassId, to
 * ClassIdUtils.combine.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

public class TargetInvoker implements Function1 {
    public final ClassId target;

    public TargetInvoker(ClassId target) {
        this.target = target;
    }

    @Override
    public Object invoke(Object p1) {
        return ClassIdUtils.combine(target, ((ClassId) p1));
    }
}
