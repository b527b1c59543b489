package unnamed

import com.evtetec.libupdate.api.model.AppUpdateResponse
import com.squareup.moshi.Moshi
import io.reactivex.Maybe
import io.reactivex.schedulers.Schedulers
import java.io.IOException
import okhttp3.OkHttpClient
import okhttp3.Request

/**
 * The app's update check ([PermissionsSource]): the configuration's version-check document
 * (`ContentApi.fetchVersionCheck`, its `android` entry) against the installed version name. Below the
 * mandatory version the update is mandatory, below the suggested one it is suggested (both at the
 * document's store page); else there is none.
 */
class VersionCheckSource(
    private val endpoints: ContentApi,
    private val client: OkHttpClient,
    private val moshi: Moshi,
    private val installed: String,
) : PermissionsSource {
    override fun observeUpdate(): Maybe<UpdateInfo> = endpoints.fetchVersionCheck().map { url ->
        client.newCall(Request.Builder().url(url).build()).execute().use { response ->
            if (!response.isSuccessful) throw IOException("version check failed: HTTP ${response.code}")
            checkNotNull(moshi.adapter(AppUpdateResponse::class.java).fromJson(response.body!!.source())).versionCheck
        }
    }.flatMapMaybe { check ->
        when {
            isOlder(installed, check.mandatory) -> Maybe.just(UpdateInfo(UpdateType.MANDATORY, check.storeURL))
            isOlder(installed, check.suggested) -> Maybe.just(UpdateInfo(UpdateType.SUGGESTED, check.storeURL))
            else -> Maybe.empty()
        }
    }.subscribeOn(Schedulers.io())

    companion object {
        /** Whether the dotted version [version] is below [other], number by number (a missing number is 0). */
        @JvmStatic
        fun isOlder(version: String, other: String): Boolean {
            val mine = version.split('.').map { it.toIntOrNull() ?: 0 }
            val theirs = other.split('.').map { it.toIntOrNull() ?: 0 }
            for (i in 0 until maxOf(mine.size, theirs.size)) {
                val difference = mine.getOrElse(i) { 0 } - theirs.getOrElse(i) { 0 }
                if (difference != 0) return difference < 0
            }
            return false
        }
    }
}
