/*
 * Pairs a ListenableFuture with an integer count, exposed through two getters.
 */
package unnamed;

import com.google.common.util.concurrent.ListenableFuture;

public interface CountedFuture {
    ListenableFuture getFuture();

    int getCount();
}
