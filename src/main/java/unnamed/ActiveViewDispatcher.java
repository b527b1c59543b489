/*
 * Chains active-view work onto one shared future, `pending`. The first initialization sets
 * `pending` to a CallbackSink and completes it with the value from `service.acquire`, or with the
 * error. Each later enqueue replaces `pending` with a transform of the previous future on
 * Defaults2.executor, so queued tasks run in call order after that acquisition. Update handlers
 * capture whichever future is current when they are created.
 */
package unnamed;

import com.google.common.util.concurrent.ListenableFuture;

import java.util.Objects;

public final class ActiveViewDispatcher {
   public final ServiceBridge service;
   public ListenableFuture pending;

   public ActiveViewDispatcher(final ServiceBridge service) {
      this.service = service;
   }

   /**
    * Only tasks enqueued before this call are in the future the handler receives. Later enqueues
    * build a new future that this handler never sees.
    */
   public final ActiveViewUpdateHandler createHandleUpdate(final String name, ActiveViewSender sender, final ActiveViewRegistry registry) {
      this.ensureInitialized();
      return new ActiveViewUpdateHandler(this.pending, "google.afma.activeView.handleUpdate", sender, registry);
   }

   public final void enqueue(String name, MapConsumer consumer) {
      this.ensureInitialized();
      this.pending = FutureUtils.transformAsync(this.pending, new EnqueueTask(name, consumer), Defaults2.executor);
   }

   /**
    * Unlike enqueue, this method does not initialize. `pending` must already have been set by
    * ensureInitialized, enqueue or createHandleUpdate before it is called.
    */
   public final void enqueueLazily(String name, MapConsumer consumer) {
      this.pending = FutureUtils.transform(this.pending, new EnqueueLazilyTask(name, consumer), Defaults2.executor);
   }

   /**
    * Acquisition starts only while `pending` is null. After that, repeated calls do nothing.
    * Success sets the sink to the acquired value, and failure reaches the sink through
    * JsEngineErrorCallback.
    */
   public final void ensureInitialized() {
      if(this.pending == null) {
         CallbackSink sink = new CallbackSink();
         this.pending = sink;
         ServiceResult result = this.service.acquire(null);
         Objects.requireNonNull(sink);
         result.then(value -> sink.set(value), new JsEngineErrorCallback(sink));
      }

   }
}
