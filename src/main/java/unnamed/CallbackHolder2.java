/*
 * Holds one replaceable no-argument callback; getCallback returns null until setCallback stores
 * one.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

public final class CallbackHolder2 {
    public static final int DEFAULT_CAPACITY = 8;
    public Function0 callback;

    public CallbackHolder2() {
    }

    public final Function0 getCallback() {
        return this.callback;
    }

    public final void setCallback(Function0 function0) {
        this.callback = function0;
    }
}
