package unnamed;

import com.google.common.util.concurrent.ListenableFuture;

/**
 * Transforms data asynchronously.
 */
public interface AsyncTransformer extends FutureProcessor {

  /**
   * Transforms the given {@code data}.
   *
   * @return a future holding the transformed data
   */
  ListenableFuture transform(Object data);
}
