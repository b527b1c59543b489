/*
 * Adapts a Kotlin no-argument function to Action3, calling it on each invoke and discarding its
 * result.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

public final class InvokeRunnable implements Action3 {
    public final Function0 function;

    public InvokeRunnable(Function0 function0) {
        this.function = function0;
    }

    @Override
    public final void invoke() {
        this.function.invoke();
    }
}
