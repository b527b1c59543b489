/*
 * Adapts a ResultHolder to a no-argument Kotlin function that returns ResultHolder.getResult on
 * each call.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

public class ResultSupplier implements Function0<Object> {
    public final ResultHolder result2;

    public ResultSupplier(ResultHolder result2) {
        this.result2 = result2;
    }

    @Override
    public Object invoke() {
        return ResultHolder.getResult(this.result2);
    }
}
