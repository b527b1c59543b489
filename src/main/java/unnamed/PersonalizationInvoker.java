/*
 * Function reference that lets a ServiceInstance be called as a two-argument Function2. Each call
 * casts both arguments and forwards them to the receiver's invoke, returning its String.
 */
package unnamed;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

public final class PersonalizationInvoker extends FunctionReference implements Function2 {
    public PersonalizationInvoker(Object obj) {
        // Arity 2 and the receiver go to FunctionReference. The receiver is later cast to
        // ServiceInstance, so a receiver of any other type fails on the first call.
        super(2, obj, ServiceInstance.class, "invoke", "invoke(Lcom/evtetec/component/personalization/PersonalizationAction;Lcom/evtetec/component/personalization/PersonalizationActionLifecycle;)Ljava/lang/String;", 0);
    }

    public final String invoke(ComponentAction p0, ActionLifecycle p1) {
        Intrinsics.checkNotNullParameter(p0, "p0");
        Intrinsics.checkNotNullParameter(p1, "p1");
        return ((ServiceInstance) this.receiver).invoke(p0, p1);
    }

    @Override
    public Object invoke(Object p0, Object p1) {
        // Generic entry point: arguments of the wrong type throw ClassCastException, and null
        // arguments fail the checks in the typed overload.
        return invoke((ComponentAction) p0, (ActionLifecycle) p1);
    }
}
