/*
 * Function0 that defers ResultHolder.resolve for the held owner until invoke runs, and calls it
 * again on each invoke.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

public class DeferredResultInvoker implements Function0 {

    public final ResultHolder owner;

    public DeferredResultInvoker(ResultHolder owner) {
        this.owner = owner;
    }

    @Override
    public Object invoke() {
        return ResultHolder.resolve(this.owner);
    }
}
