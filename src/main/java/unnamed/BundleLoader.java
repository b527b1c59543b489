/*
 * Loads a Bundle asynchronously. createFuture submits a task to executor that reads a string flag
 * from ConfigStore and builds a Bundle from it and context. The task completes with a
 * LoadedBundle, or with null when the Bundle is empty. Each submitted task reads the flag anew
 * when it runs.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;

import com.google.common.util.concurrent.ListenableFuture;

import java.util.concurrent.Callable;

public final class BundleLoader implements CountedFuture {

    public final Context context;
    public final CallbackRegistry executor;

    public BundleLoader(CallbackRegistry executor, Context context) {
        this.executor = executor;
        this.context = context;
    }

    @Override // unnamed.CountedFuture
    public final int getCount() {
        return 37;
    }

    @Override // unnamed.CountedFuture
    public final ListenableFuture createFuture() {
        Callable callable = () -> {
            Flag bundleLoaderFlag = Flags2.BUNDLE_LOADER_FLAG;
            String bundleLoaderValue = (String) ConfigStore.getInstance().get(bundleLoaderFlag);
            Bundle bundle = BundleUtils.createBundle(context, bundleLoaderValue);
            if (bundle.isEmpty()) {
                return null;
            }
            return new LoadedBundle(bundle);
        };
        return this.executor.submit(callable);
    }
}
