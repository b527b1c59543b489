/*
 * Checks a decorator over an experiments provider. It decodes the Base64 JSON token, adds the
 * vertical video experiment with variant "enabled" and version 0 to both the token's payload and
 * the experiments map, and encodes the token again. Existing entries and the expiration survive,
 * and a failed fetch becomes an empty Experiments instead of an error.
 */
package unnamed

import android.util.Base64
import com.evtetec.abcnews.experiments.verts.ExperimentPayload
import com.evtetec.abcnews.experiments.verts.ExperimentsTokenPayload
import com.evtetec.experiments.api.model.Experiment
import com.evtetec.experiments.api.model.Experiments
import com.squareup.moshi.Moshi
import io.reactivex.Single
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The experiments token gains the vertical video experiment, in its payload and in the map. */
@RunWith(RobolectricTestRunner::class)
class ExperimentsTokenDecoratorTest {

    private val moshi = Moshi.Builder().build()
    private val payloads = moshi.adapter(ExperimentsTokenPayload::class.java)

    /**
     * Wraps the given single in a provider stub, decorates it and blocks for the result.
     */
    private fun decorate(experiments: Single<Experiments>) =
        ExperimentsTokenDecorator(object : ExperimentsProvider {
            override fun fetchExperiments() = experiments
        }, moshi).fetchExperiments().blockingGet()

    @Test
    fun verticalVideoIsAddedToTheToken() {
        val json = """{"Expiration":5,"Experiments":{"home":{"variantId":"b","version":2}}}"""
        // NO_WRAP keeps the token on one line; decoding with DEFAULT reads it back.
        val token = Base64.encodeToString(json.toByteArray(), Base64.NO_WRAP)

        val decorated = decorate(Single.just(Experiments(token, mapOf("home" to Experiment("b", 2)))))

        val payload = payloads.fromJson(String(Base64.decode(decorated.token, Base64.DEFAULT)))!!
        assertEquals(5L, payload.expiration)
        assertEquals(mapOf("home" to ExperimentPayload("b", 2), "wpnx-abcn-global-vertical-video" to ExperimentPayload("enabled", 0)),
            payload.experiments)
        assertEquals(Experiment("enabled", 0), decorated.experiments["wpnx-abcn-global-vertical-video"])
        assertEquals(Experiment("b", 2), decorated.experiments["home"])
    }

    @Test
    fun failedFetchGivesNoExperiments() {
        // blockingGet returns here instead of throwing, because the error comes back as the empty
        // value.
        assertEquals(Experiments(), decorate(Single.error(IllegalStateException("offline"))))
    }
}
