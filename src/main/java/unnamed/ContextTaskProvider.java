/*
 * Pairs a context with a callback registry: zza reports a fixed value, and zzb creates a
 * TaskRunnable2 bound to this provider and submits it through the registry, returning the
 * resulting future.
 */
package unnamed;

import android.content.Context;

import com.google.common.util.concurrent.ListenableFuture;

public final class ContextTaskProvider implements CountedFuture {

    public final Context context;
    public final CallbackRegistry executor;

    public ContextTaskProvider(Context context, CallbackRegistry callbackRegistry) {
        this.context = context;
        executor = callbackRegistry;
    }

    @Override
    public final int zza() {
        return 19;
    }

    @Override
    public final ListenableFuture zzb() {
        TaskRunnable2 taskRunnable = new TaskRunnable2(this);
        return executor.submit(taskRunnable);
    }
}
