/*
 * Adapts a result listener to a Kotlin callback that takes a nullable UUID. On success it passes
 * the value, and on failure it passes null, so the callback cannot tell failure from a null
 * result.
 */
package unnamed;

import java.util.UUID;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class UuidCallbackAdapter implements ResultListener4 {
    public final Function1 callback;

    public UuidCallbackAdapter(Function1 callback) {
        Intrinsics.checkNotNullParameter(callback, "callback");
        this.callback = callback;
    }

    @Override
    public void onSuccess(ResultValue result) {
        Function1 function = this.callback;
        // A null result gives a null UUID. A value that is not a UUID makes the cast throw.
        UUID uuid = result != null ? (UUID) result.getValue() : null;
        function.invoke(uuid);
    }


    @Override
    public void onFailure() {
        this.callback.invoke(null);
    }
}
