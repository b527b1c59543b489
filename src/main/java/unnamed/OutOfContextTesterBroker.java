/*
 * Gives BaseBroker three ways to get an out-of-context tester. localFallback reports that the
 * feature is unavailable. fromService and fromDynamiteModule each wrap the context and initialize
 * Flags2 before reading the enabling flag. When the flag is off, or a failure is caught in the
 * module path, they return null.
 */
package unnamed;

import android.content.Context;
import android.os.RemoteException;

/**
 * The OutOfContextTesterBroker is a factory broker that is used to invoke requests to access
 * OutOfContextTester services for out-of-context environment.
 */
public final class OutOfContextTesterBroker extends BaseBroker {

  public final Context context;
  public final PendingCallback pendingCallback;

  public OutOfContextTesterBroker(
      BrokerRegistry brokerRegistry, Context context, PendingCallback pendingCallback) {

    this.context = context;
    this.pendingCallback = pendingCallback;
  }

  @Override
  public final Object localFallback() {
    // The fallback yields null after reporting, so callers get the same result as a disabled flag.
    BrokerRegistry.reportUnavailable(context, "out_of_context_tester");
    return null;
  }

  @Override
  public final Object fromService(RemoteAdService3 service) {
    ClientIdentity identity = ImageLoader3.wrap(context);
    // Flag values are read only after this initialization with the context.
    Flags2.initialize(context);
    Flag flag = Flags2.outOfContextTesterEnabled;
    if ((boolean) ConfigStore.getInstance().getValue(flag)) {
      // Passes the same numeric constant as the module path.
      return service.getAdMetadata(identity, pendingCallback, 241806000);
    }
    return null;
  }

  @Override
  public final Object fromDynamiteModule() {
    ClientIdentity identity = ImageLoader3.wrap(context);
    Flags2.initialize(context);
    Flag flag = Flags2.outOfContextTesterEnabled;
    if ((boolean) ConfigStore.getInstance().getValue(flag)) {
      try {
        if (false) {
          throw (RemoteException) null;
        }
        // Loads the named implementation class through DynamiteModuleLoader, converts it with the
        // binder converter, then creates the tester.
        return ((OutOfContextTesterCreator) DynamiteModuleLoader.callModule(this.context, "com.google.android.gms.ads.DynamiteOutOfContextTesterCreatorImpl", new OutOfContextTesterBinderConverter())).createTester(identity, this.pendingCallback, 241806000);
      } catch (WrappedCheckedException | RemoteException | NullPointerException e) {
        // Failures are logged under the broker's label and turned into a null result instead of
        // being thrown.
        ErrorLogger.forContext(this.context).report(e, "ClientApiBroker.getOutOfContextTester");
        return null;
      }
    } else {
      return null;
    }
  }
}
