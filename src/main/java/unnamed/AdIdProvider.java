/*
 * Supplies an already-completed future. When the config flag is on, its value is a bundle writer
 * holding whether the advertising-ID permission is granted. When the flag is off, the value is
 * null.
 */
package unnamed;

import android.content.Context;

import androidx.core.content.ContextCompat;

import com.google.common.util.concurrent.ListenableFuture;

public final class AdIdProvider implements CountedFuture {
    public final Context context;

    public AdIdProvider(Context context) {
        this.context = context;
    }

    @Override
    public final ListenableFuture getFuture() {
        if (((Boolean) ConfigStore.getInstance().get(AdFlags.adIdPermissionCheck)).booleanValue()) {
            // checkSelfPermission returns 0 only when the permission is granted, so the writer
            // receives true only in that case.
            return FutureUtils.immediateFuture(new AdIdBundleWriter(ContextCompat.checkSelfPermission(this.context, "com.google.android.gms.permission.AD_ID") == 0));
        }
        return FutureUtils.immediateFuture(null);
    }

    @Override
    public final int getCount() {
        // Constant value, the same whatever the context or flag state.
        return 2;
    }
}
