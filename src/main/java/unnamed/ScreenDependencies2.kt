/*
 * Bundles a ViewModelStoreOwner, an OkHttp client and seven other values as read-only properties;
 * config and resources default to null when omitted.
 */
package unnamed

import androidx.lifecycle.ViewModelStoreOwner
import okhttp3.OkHttpClient

internal class ScreenDependencies2(
    val owner: ViewModelStoreOwner,
    val dataSource: Courier,
    val factory: DefaultFeatureContext.Builder,
    val scheduler: Scheduler,
    val logger: MediaDataSource,
    val httpClient: OkHttpClient,
    val analytics: Analytics,
    val config: PlayerController? = null,
    val resources: ConnectivityState? = null
)
