package unnamed

import com.evtetec.softwarelicense.model.OpenLicenses
import com.evtetec.softwarelicense.model.SpdxLicense
import com.evtetec.softwarelicense.model.UnknownLicenses
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

fun formatLicenseId(spdxId: String?, groupId: String, artifactId: String): String =
    spdxId?.takeIf { it.isNotEmpty() } ?: "$groupId:$artifactId"

fun List<SpdxLicense>?.firstLicenseName(
    unknownLicenses: List<UnknownLicenses>?
): String? =
    this?.get(0)?.url ?: unknownLicenses?.get(0)?.url

fun parseOpenLicenses(
    source: String,
    moshi: Moshi
): Flow<List<OpenLicenses>> = flow {
    val type = Types.newParameterizedType(List::class.java, OpenLicenses::class.java)
    val adapter = moshi.adapter<List<OpenLicenses>>(type)
    // A JSON null document is emitted as an empty list; parse errors reach the collector.
    emit(adapter.fromJson(source).orEmpty())
}
