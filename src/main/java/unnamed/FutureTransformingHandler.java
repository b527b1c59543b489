/*
 * Wraps another signal collector. The capability check is passed through unchanged, and the future
 * that the delegate returns is mapped through requestTransformer. The caller receives the
 * transformed future rather than the delegate's own.
 */
package unnamed;

import com.google.common.util.concurrent.ListenableFuture;

/** Adds a conversion of the collector's outputs. */
public final class FutureTransformingHandler implements SignalCollector {
  public final SignalCollector delegate;
  public final RequestTransformer requestTransformer;

  public FutureTransformingHandler(
      SignalCollector delegate, RequestTransformer requestTransformer) {
    this.delegate = delegate;
    this.requestTransformer = requestTransformer;
  }

  @Override
  public final ListenableFuture collectSignals(
      SignalListener hints, AdCallback outputBuilderArgs) {
    ListenableFuture future =
        delegate.collectSignals(hints, outputBuilderArgs);
    // The transformation is registered to run on Defaults2.EXECUTOR once the delegate's future
    // completes.
    return FutureUtils.transform(future, requestTransformer, Defaults2.EXECUTOR);
  }

  @Override
  public final boolean canCollectSignals(SignalListener hints, AdCallback outputBuilderArgs) {
    return delegate.canCollectSignals(hints, outputBuilderArgs);
  }
}
