/*
 * Assembles an OkHttpClient and a Retrofit instance from their builders and creates service
 * interfaces from them. Each Builder method changes one of the two builders or a field of its own.
 * build() then adds the Rx call adapter and optional logging before passing both builders to the
 * private constructor. newBuilder() reopens a built client by copying both builders.
 */
package unnamed

import io.reactivex.Observable
import java.net.CookieManager
import java.util.concurrent.TimeUnit
import kotlin.reflect.KClass
import okhttp3.Cache
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Converter
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory

class RetrofitClient(
    retrofitBuilder: Retrofit.Builder,
    okHttpBuilder: OkHttpClient.Builder,
    val cookieManager: CookieManager?
) {
    private constructor(builder: Builder) : this(builder.retrofitBuilder, builder.okHttpBuilder, builder.cookieManager)

    val okHttpClient: OkHttpClient
    val retrofit: Retrofit

    /**
     * okHttpClient must be assigned before retrofit, because retrofit is built around that exact
     * instance. Every service created later shares its interceptors, cache and timeouts.
     */
    init {
        okHttpClient = okHttpBuilder.build()
        retrofit = retrofitBuilder
            .client(okHttpClient)
            .build()
    }

    fun <T> createService(iface: Class<T>): T = retrofit.create(iface)

    fun <C : Any> createServiceFor(clazz: KClass<C>): C = createService(clazz.java)

    fun newBuilder(): Builder = Builder(this)

    class Builder(
        val okHttpBuilder: OkHttpClient.Builder,
        val retrofitBuilder: Retrofit.Builder,
        private val defaultScheduler: Scheduler2 = SchedulerProvider.defaultScheduler()) {
        constructor() : this(OkHttpClient.Builder(), Retrofit.Builder())

        // Starts from copies of a built client's builders. The init block still runs, so connect
        // and read timeouts are set back to 15 seconds.
        constructor(locator: RetrofitClient) : this(locator.okHttpClient.newBuilder(), locator.retrofit.newBuilder())

        // Created on the first addHeader call, which also appends it to the interceptor list. At
        // most one is added per Builder, and later headers only go into its map.
        val mockInterceptor: HeaderQueryInterceptor by lazy { this.createMockInterceptor() }
        // Read only in build(), so setScheduler must be called before build() to take effect.
        private var scheduler = SchedulerProvider.callScheduler()

        var cookieManager: CookieManager? = null

        var loggingLevel = HttpLoggingInterceptor.Level.BODY

        private fun createMockInterceptor() =
            HeaderQueryInterceptor().also { okHttpBuilder.interceptors().add(it) }

        init {
            okHttpBuilder.connectTimeout(TIMEOUT_IN_SECONDS, TimeUnit.SECONDS)
            okHttpBuilder.readTimeout(TIMEOUT_IN_SECONDS, TimeUnit.SECONDS)
        }

        fun addConverterFactory(factory: Converter.Factory) = apply {
            retrofitBuilder.addConverterFactory(factory)
        }

        fun addInterceptor(interceptor: Interceptor) = apply {
            okHttpBuilder.addInterceptor(interceptor)
        }

        fun baseUrl(baseUrl: String) = apply {
            retrofitBuilder.baseUrl(baseUrl)
        }

        fun cache(cache: Cache) = apply {
            okHttpBuilder.cache(cache)
        }

        fun setLoggingLevel(level: HttpLoggingInterceptor.Level) = apply {
            this.loggingLevel = level
        }

        fun addObservableInterceptor(observable: Observable<Boolean>) = apply {
            okHttpBuilder.interceptors().add(ObservableInterceptor(observable, defaultScheduler))
        }

        fun addHeader(key: String, value: String) = apply {
            // Values go into queryParameters, and repeating a key replaces the earlier value.
            mockInterceptor.queryParameters[key] = value
        }

        fun addHeaderPair(pair: Pair<String, String>) = apply {
            addHeader(pair.first, pair.second)
        }

        fun setScheduler(scheduler: Scheduler2) = apply {
            this.scheduler = scheduler
        }

        // The interceptor is appended after any added earlier, but authenticator() replaces any
        // previous authenticator. Only the last call's RetryingAuthenticator stays active.
        fun addAuthenticator(
            maxRetry: Int,
            authenticator: AuthProvider2) =
            apply {
                okHttpBuilder
                        .addInterceptor(HeaderRewriteInterceptor(authenticator))
                        .authenticator(RetryingAuthenticator(maxRetry, authenticator))
            }

        @JvmOverloads
        fun addCacheControl(analytics: Analytics, pair: Pair<Int, TimeUnit> = 3 to TimeUnit.DAYS) = apply {
            okHttpBuilder
                .addInterceptor(CacheControlInterceptor(analytics, pair))
        }

        // Adds the Rx call adapter using the scheduler current at this moment, applies logging,
        // then builds the client and Retrofit.
        fun build(): RetrofitClient {
            retrofitBuilder
                .addCallAdapterFactory(RxJava2CallAdapterFactory.createWithScheduler(scheduler))
            applyLogging()
            return RetrofitClient(this)
        }

        fun isLoggingEnabled(): Boolean = false

        // Adds one HttpLoggingInterceptor at loggingLevel only when isLoggingEnabled() is true. It
        // returns early if one is already registered, so repeated builds do not stack loggers.
        fun applyLogging() {
            if (isLoggingEnabled()) {
                if (okHttpBuilder.interceptors().any { it is HttpLoggingInterceptor }) return

                HttpLoggingInterceptor()
                    .apply { level = loggingLevel }
                    .let { okHttpBuilder.addInterceptor(it) }
            }
        }

        companion object {
            const val TIMEOUT_IN_SECONDS = 15L
        }
    }
}
