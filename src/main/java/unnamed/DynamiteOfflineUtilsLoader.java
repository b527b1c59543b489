/*
 * Gives a RemoteClientCall three ways to get its result. createLocal loads the named creator class
 * through DynamiteModuleLoader and dispatches the context wrapper, the options and a fixed
 * integer. createRemote sends the same three values through a RemoteAdService3. getFallback yields
 * null.
 */
package unnamed;

import android.content.Context;
import android.os.RemoteException;

public final class DynamiteOfflineUtilsLoader extends RemoteClientCall {
    public final Context context;
    public final AdOptions options;

    public DynamiteOfflineUtilsLoader(ClientApiHolder clientApi, Context context, AdOptions options) {
        this.context = context;
        this.options = options;
    }

    @Override
    public final Object createLocal() {
        ClientIdentity identity = ImageLoader3.wrap(this.context);
        // Returns null when the dynamite module cannot be loaded or called.
        try {
            return ((DynamiteSource) DynamiteModuleLoader.callModule(this.context, "com.google.android.gms.ads.DynamiteOfflineUtilsCreatorImpl", OfflineUtilsCreatorStub::asInterface))
                    .dispatch(identity, this.options, 241806000);
        } catch (RemoteException | WrappedCheckedException | NullPointerException e) {
            return null;
        }
    }

    @Override
    public final Object createRemote(RemoteAdService3 service) {
        // Builds a new ClientIdentity wrapper on each call, as createLocal does, and passes the
        // same integer constant.
        return service.getAdCapabilities(ImageLoader3.wrap(this.context), this.options, 241806000);
    }

    @Override
    public final Object getFallback() {
        return null;
    }
}
