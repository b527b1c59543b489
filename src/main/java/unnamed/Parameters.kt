package unnamed

import io.reactivex.Observable

/**
 * The gate the content API's clients hold their requests on (`NetworkModule`'s
 * `observableParameterInterceptor`, handed to `RetrofitClient.Builder.addObservableInterceptor`):
 * a request goes out once [parameters] has emitted true.
 */
fun interface Parameters {
    fun parameters(): Observable<Boolean>
}
