/*
 * Supplies a response string and a fallback string, each as an RxJava Single.
 */
package unnamed;

import io.reactivex.Single;

public interface ResponseSource {
   Single<String> getResponse();

   Single<String> getFallback();
}
