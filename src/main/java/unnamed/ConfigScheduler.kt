/*
 * Polls a remote configuration endpoint on a java.util.Timer and feeds successful responses into
 * the global remote config. The scheduling methods wrap fetchConfig in a TimerTask. fetchConfig
 * sends a GET to getConfigUrl through the connection manager's request factory and HTTP client,
 * and reports failures through ConfigListener. After stopTimer the timer is null, so scheduling
 * does nothing until restartPolling creates a new one.
 */
package unnamed

import android.content.Context
import android.util.Log
import com.evtetec.data.analytics.util.VisionUtils
import okhttp3.OkHttpClient
import java.io.IOException
import java.util.Timer
import java.util.TimerTask

class ConfigScheduler(
    context: Context,
    clientId: String,
    settings: SendConfig,
    dataStore: DataStore,
    appName: String,
    listener: ConfigListener
) {
    private var timer: Timer? = Timer()
    private var pollTask: TimerTask? = null
    private val settings: SendConfig
    private var clientId: String
    private val configStore: VisionConnectionManager
    private var configUrl: String? = null
    /**
     * Seconds-to-milliseconds factor: every interval passed in seconds is multiplied by it, so 30
     * becomes 30000 ms.
     */
    private val pollIntervalMs = 1000L

    private val httpClient: OkHttpClient
    private val listener: ConfigListener

    init {
        configStore = VisionConnectionManager(context, appName, clientId, dataStore)
        this.clientId = clientId
        this.settings = settings
        this.listener = listener
        httpClient = configStore.httpClient
    }

    /**
     * Cancels any pending poll task first, then uses the same value as initial delay and period:
     * intervalSeconds 5 polls first after 5000 ms and then every 5000 ms.
     */
    fun scheduleAfter(intervalSeconds: Int) {
        pollTask?.cancel()
        pollTask = object : TimerTask() {
            override fun run() {
                fetchConfig(false)
            }
        }
        val delay = intervalSeconds * pollIntervalMs
        timer?.schedule(pollTask, delay, delay)
    }

    fun stopTimer() {
        timer?.cancel()
        timer = null
        Log.i(TAG, "Config TimerTask END *******")
    }

    val baseUrl: String?
        get() {
            // Resolved once and cached, so a later change to the global base URL is not picked up.
            if (configUrl == null) {
                configUrl = AppGlobals.instance.getBaseUrl()
               // Values of ten characters or fewer count as unusable, so an 8-character URL falls
               // back to the built-in default.
               if (configUrl == null || configUrl!!.length <= 10) {
                    configUrl = "https://config.analytics.example/v3"
                }
            }
            return configUrl
    }

    fun getConfigUrl(): String {
        return baseUrl + "/config/" + AppGlobals.instance.getAppId()
    }

    /**
     * Unlike scheduleAfter, this does not cancel the previous task; restartPolling cancels the
     * whole timer before calling it.
     */
    fun schedulePeriodic(intervalSeconds: Int, delaySeconds: Int) {
        pollTask = object : TimerTask() {
            override fun run() {
                fetchConfig(false)
            }
        }
        timer?.schedule(pollTask, delaySeconds * pollIntervalMs, intervalSeconds * pollIntervalMs)
    }

    fun fetchConfig(isRetry: Boolean) {
        // Skips the request only when tracking is active and the remote config reports itself
        // disabled.
        if (VisionAnalytics.getInstance().isTrackingActive() &&
            AppGlobals.instance.remoteConfig().isDisabled()
        ) {
            VisionUtils.logDebug("Not polling config server because VisionAnalytics has been manually disabled by the client.")
            return
        }
        val hashId = VisionUtils.computeHashId(listener.primaryId(), listener.secondaryId())
        val reqFactory = VisionConnectionManager.requestFactory
        val req = reqFactory.newBaseRequestBuilder(
            getConfigUrl(),
            hashId,
            hashId,
            listener.primaryId(),
            clientId,
            true
        )
            .get()
            .build()
        try {
            try {
                val resp = httpClient.newCall(req).execute()
                val respStr = resp.body!!.string()
               if (reqFactory.isSuccessCode(resp.code)) {
                    val config = VisionUtils.parseEpoFromJson(respStr)
                    AppGlobals.instance.remoteConfig().update(config)
                } else if (reqFactory.isUnauthorized(resp.code)) {
                    // Retries at most once: the recursive call passes isRetry = true, so a second
                    // unauthorized response ends without onError.
                    if (!isRetry) {
                        listener.onUnauthorized()
                        fetchConfig(true)
                    }
                } else {
                    listener.onError()
                }
                VisionUtils.logResponse(respStr, resp.code, "RESPONSE CONFIG")
            } catch (e: IOException) {
                e.printStackTrace()
                listener.onError()
            } catch (e: RequestException) {
                e.printStackTrace()
                listener.onError()
            }
        } catch (e: RuntimeException) {
            // Runtime failures from building or running the request are reported as a generic
            // error.
            listener.onError()
        }
    }

    /**
     * Replaces the cancelled timer with a fresh one, then polls at the configured interval after
     * delaySeconds.
     */
    fun restartPolling(delaySeconds: Int) {
        stopTimer()
        if (timer == null) {
            timer = Timer()
        }
        schedulePeriodic(settings.pollIntervalSeconds(), delaySeconds)
    }

    /**
     * Keeps the id used in later requests and the connection manager's id in step.
     */
    fun setClientId(clientId: String) {
        this.clientId = clientId
        configStore.setVisionId(clientId)
    }

    interface ConfigListener {
        fun primaryId(): String

        fun secondaryId(): String

        fun onError()

        fun onUnauthorized()
    }

    companion object {
        private val TAG: String = "ConfigScheduler"
    }
}
