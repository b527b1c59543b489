package unnamed;

import java.util.Set;

/**
 * Reports a result set on success, or the partial results plus the error.
 */
public interface SetResultListener {
   void onSuccess(Set results);

   void onFailure(Set partialResults, Throwable error);
}
