/*
 * Builds an ad request client on each get() call from a Context and a service instance taken from
 * two injected providers. It asks the SupplierCache singleton for a service factory twice, using
 * the current config snapshot, and opens one session for each of two call names. The second
 * session goes to AdRequestClientImpl.
 */
package unnamed;

import android.content.Context;

public final class AdRequestSupplier implements KeySetProvider {
   public final Provider2 contextSupplier;
   public final Provider2 dictionarySupplier;

   public AdRequestSupplier(Provider2 contextSupplier, Provider2 dictionarySupplier) {
      this.contextSupplier = contextSupplier;
      this.dictionarySupplier = dictionarySupplier;
   }

   @Override
   public final AdRequestClient get() {
      // The context provider must be a ContextProvider; any other Provider2 fails here with a
      // ClassCastException.
      Context context = ((ContextProvider)this.contextSupplier).getContext();
      ServiceInstance serviceInstance = (ServiceInstance)this.dictionarySupplier.get();
      ServiceFactory factory = SupplierCache.getInstance().createFactory(context, ConfigSnapshot.current(), serviceInstance);
      SessionCodec codec = SessionCodecs.DEFAULT;
      factory.createSession("google.afma.request.getAdDictionary", codec, codec);
      ServiceSession session = SupplierCache.getInstance().createFactory(context, ConfigSnapshot.current(), serviceInstance).createSession("google.afma.sdkConstants.getSdkConstants", codec, codec);
      return new AdRequestClientImpl(context, session, ConfigSnapshot.current());
   }
}
