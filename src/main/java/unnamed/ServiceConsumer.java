/*
 * Completes a service call for a given client. It builds app info from the client's context, sends
 * the request payload with options made from it, and then updates the service's options from the
 * same app info. Finally it marks the sink done with a null result. Any throwable, checked or not,
 * escapes unchanged.
 */
package unnamed;

public final class ServiceConsumer implements BiConsumerCallback {
   public final ServiceRequest request;

   public ServiceConsumer(ServiceRequest request) {
      this.request = request;
   }

   @Override
   public final void accept(Object client, Object sink) {
      try {
         // client must be an AdServiceClient and sink a BundleSink, or the casts throw
         // ClassCastException.
         ClientContext context = (AdServiceClient)client;
         BundleSink resultSink = (BundleSink)sink;
         AppInfo appInfo = AppInfo.builder(context.getContext()).build();
         AdService service = (AdService)context.getService();
         ApiOptions options = ApiOptions.of(appInfo);
         service.sendRequest(this.request.payload, options);
         ((AdService)context.getService()).updateOptions(ApiOptions.of(appInfo));
         // The null result is set only after both service calls return, so if either throws, the
         // sink is left unset.
         resultSink.setResult(null);
      } catch (Throwable undeclared) {
         throw sneakyThrow(undeclared);
      }
   }

   // Rethrows checked exceptions without declaring them.
   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
