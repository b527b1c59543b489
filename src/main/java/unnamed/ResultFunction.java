/*
 * Function0 that recomputes its value through ResultSource.computeResult on each invoke, so no
 * result is stored.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

public class ResultFunction implements Function0 {
    public final ResultSource source;

    public ResultFunction(ResultSource source) {
        this.source = source;
    }

    @Override
    public Object invoke() {
        return ResultSource.computeResult(this.source);
    }
}
