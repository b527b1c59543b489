package unnamed

import io.reactivex.Observable
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Holds each request until [gate] has emitted true (watched on [scheduler]), then lets it through;
 * a gate that ends without true fails the request.
 */
class ObservableInterceptor(private val gate: Observable<Boolean>, private val scheduler: Scheduler2) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        gate.subscribeOn(scheduler).filter { it }.firstOrError().blockingGet()
        return chain.proceed(chain.request())
    }
}
