/*
 * Checks that buildEventParams turns a SiteConfig, appended to an empty event context, into
 * analytics parameters. The platform type is included only when it is not empty.
 */
package unnamed

import com.evtetec.experiments.api.model.Experiment
import com.evtetec.experiments.api.model.Experiments
import org.junit.Assert.assertEquals
import org.junit.Test

class AnalyticsParamsKtTest {

    private fun site(platformType: String) = SiteConfig(
        site = "news", envName = "prod", experiment = Experiments(experiments = mapOf("feed" to Experiment("b"))),
        privacy = SiteConfig.Privacy(adsPersonalization = false), platformType = platformType,
    )

    /**
     * Appends each item to the context in order, then reads the resulting sequence of pairs into a
     * map.
     */
    private fun paramsOf(vararg items: Any): Map<Any?, Any?> {
        var context = EventContexts.empty()
        items.forEach { context = context.append(it) }
        @Suppress("UNCHECKED_CAST")
        return (AnalyticsParamsKt.buildEventParams(context) as Sequence<Pair<Any?, Any?>>).toMap()
    }

    @Test
    fun aSitesParametersLeaveOutAnEmptyPlatformType() {
        // The experiment entry becomes "feed:b" (name, colon, variant), and the privacy flag is
        // sent as the string "false".
        val common = mapOf(
            "site" to "news", "envName" to "prod", "experimentName" to "feed:b", "ads_personalization" to "false",
            "portal" to "cuento",
        )

        // An empty platform type leaves the key out altogether rather than sending an empty value.
        assertEquals(common + ("platform_type" to "androidtv"), paramsOf(site("androidtv")))
        assertEquals(common, paramsOf(site("")))
    }
}
