/*
 * Function0 that delays the call to Host.Argument.compute with the stored owner and argument until
 * invoke; each invoke runs the computation again.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

public class InvokeWrapper2 implements Function0 {
    public final Host.Argument argument;
    public final Host owner;

    public InvokeWrapper2(Host owner, Host.Argument argument) {
        this.owner = owner;
        this.argument = argument;
    }

    @Override
    public Object invoke() {
        return Host.Argument.compute(this.owner, this.argument);
    }
}
