/*
 * Returns a Taboola banner binder for ad data whose adSystem is "taboola" in any case, and null
 * for all other ad data. The first load that passes this check in the process sets Taboola's
 * global extra properties and initializes the SDK with the publisher id. The binder is created
 * only after that step, and later loads skip it.
 */
package unnamed

import com.taboola.android.TBLPublisherInfo
import com.taboola.android.Taboola
import java.util.concurrent.atomic.AtomicBoolean

class TaboolaAdProvider(
    private val publisherId: String,
    private val adConfig: ResourceProvider,
    private val courier: Courier
) : AdProvider {

    companion object {
        // The Taboola SDK is initialised only once per process.
        private val initialized = AtomicBoolean(false)
    }

    override suspend fun loadAd(adData: AdData): Any? {
        if (!canHandle(adData)) return null

        // compareAndSet lets only one caller run the init. The flag is set before initTaboola
        // runs, so an init that throws is not tried again.
        if (initialized.compareAndSet(false, true)) {
            initTaboola()
        }

        return TaboolaBannerAdBinder(adData, adConfig, courier)
    }

    override suspend fun canHandle(adData: AdData): Boolean {
        return "taboola".equals(adData.adSystem, ignoreCase = true)
    }

    private fun initTaboola() {
        Taboola.setGlobalExtraProperties(mapOf("cex" to "false"))
        Taboola.init(TBLPublisherInfo(publisherId))
    }
}
