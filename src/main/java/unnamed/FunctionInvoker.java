/*
 * Runs the given block at once after a null check and returns its result.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

public final class FunctionInvoker implements BlockRunner {
    @Override
    public Object run(Function0 function0) {
        function0.getClass();
        return function0.invoke();
    }
}
