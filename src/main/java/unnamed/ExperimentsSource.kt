package unnamed

import com.evtetec.experiments.api.model.Experiments
import com.squareup.moshi.Moshi
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import java.io.IOException
import okhttp3.OkHttpClient
import okhttp3.Request

/**
 * The experiments the user is in ([ExperimentsProvider]): the configuration's experiments document
 * (`ContentApi.fetchExperiments`, for the installed version [appVersion] and the [ExperimentsKeys] types),
 * read with [client], not the content client, whose requests wait for this document's token.
 */
class ExperimentsSource(
    private val endpoints: ContentApi,
    private val client: OkHttpClient,
    private val moshi: Moshi,
    private val appVersion: String,
) : ExperimentsProvider {
    @Suppress("UNCHECKED_CAST")
    override fun fetchExperiments(): Single<Experiments> = endpoints.fetchExperiments(appVersion, ExperimentsKeys.getExperimentsKeys() as List<String>).map { url ->
        client.newCall(Request.Builder().url(url).build()).execute().use { response ->
            if (!response.isSuccessful) throw IOException("experiments failed: HTTP ${response.code}")
            checkNotNull(moshi.adapter(Experiments::class.java).fromJson(response.body!!.source()))
        }
    }.subscribeOn(Schedulers.io())
}
