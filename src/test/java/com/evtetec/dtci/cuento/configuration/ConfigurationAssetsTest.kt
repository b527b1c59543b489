/*
 * Loads each deploy stage's configuration JSON from the app's assets with Moshi. It checks that
 * every ApiEndpoint is configured on localhost:8080, that the article endpoint is a GET whose URL
 * template takes an id, and that saving preferences needs authorization.
 */
package com.evtetec.dtci.cuento.configuration

import androidx.test.core.app.ApplicationProvider
import android.content.Context
import com.squareup.moshi.Moshi
import okio.buffer
import okio.source
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import unnamed.ApiEndpoint
import unnamed.DeployStage
import unnamed.RequestType

@RunWith(RobolectricTestRunner::class)
class ConfigurationAssetsTest {

    private val adapter = Moshi.Builder().build().adapter(Configuration::class.java)

    @Test
    fun everyStageConfiguresEveryEndpointOnTheLocalHost() {
        val assets = ApplicationProvider.getApplicationContext<Context>().assets
        for (stage in DeployStage.values()) {
            // The asset name is built from the stage's lowercased name, so a stage without a
            // matching file fails on open.
            val configuration = assets.open("configuration/configuration-${stage.name.lowercase()}.json")
                .source().buffer().use { adapter.fromJson(it)!! }
            val byName = configuration.endpoints!!.associateBy { it.identifier.name }
            for (endpoint in ApiEndpoint.values()) {
                // Endpoints are matched by identifier name against each ApiEndpoint's value, and
                // getValue fails if one is missing.
                val configured = byName.getValue(endpoint.value)
                assertEquals("localhost:8080", configured.url.actual.host)
            }
            val article = byName.getValue(ApiEndpoint.FETCH_ARTICLE.value)
            assertEquals(RequestType.GET, article.requestType.actual)
            assertEquals("http://localhost:8080/content/article/7", article.url.actual.buildUrl(mapOf("id" to 7)))
            assertTrue(byName.getValue(ApiEndpoint.SAVE_PREFERENCES.value).authRequired)
        }
    }
}
