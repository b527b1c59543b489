package unnamed

import com.evtetec.data.analytics.util.VisionUtils

/**
 * What the analytics SDK's [ConfigScheduler] asks of the SDK: the ids its requests are signed with
 * (the session's, and the user token, none in this version, as the event sender's) and where a
 * failed fetch is told. A fetched configuration is applied by the scheduler through
 * [AppGlobals.remoteConfig].
 */
object VisionConfigListener : ConfigScheduler.ConfigListener {
    override fun primaryId(): String = AppGlobals.getSessionId()

    override fun secondaryId(): String = ""

    override fun onError() {
        VisionUtils.logError("Config request failed")
    }

    override fun onUnauthorized() {
        VisionUtils.logWarning("Unauthorized response from config")
    }
}
