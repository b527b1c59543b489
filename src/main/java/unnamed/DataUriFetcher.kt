/*
 * Decodes a base64 data URI into an in-memory buffer and returns it with the MIME type found
 * between the colon and the base64 marker. The factory creates this fetcher only for URIs whose
 * scheme is "data".
 */
package unnamed

import kotlin.io.encoding.Base64
import kotlin.io.encoding.ExperimentalEncodingApi
import okio.Buffer

class DataUriFetcher(private val data: ComposeItemType, private val options: HttpRequestMeta) : DataFetcher {

    @OptIn(ExperimentalEncodingApi::class)
    override suspend fun fetch(): FetchedSource? {
        // A URI without the ";base64," marker fails the check with IllegalStateException; for
        // "data:image/png;base64,AAAA" the MIME type is "image/png", and decoding starts right
        // after the marker.
        val mimeTypeEndIndex = data.toString().indexOf(";base64,")
        check(mimeTypeEndIndex != -1) { "invalid data uri: $data" }
        val colonIndex = data.toString().indexOf(':')
        check(colonIndex != -1) { "invalid data uri: $data" }
        val mimeType = data.toString().substring(startIndex = colonIndex + 1, endIndex = mimeTypeEndIndex)
        val buffer = Buffer().apply { write(Base64.decode(data.toString(), startIndex = mimeTypeEndIndex + ";base64,".length)) }
        return FetchedSource(
            source = imageSourceOf(buffer, options.fileSystem),
            mimeType = mimeType,
            dataSource = DataOrigin.MEMORY,
        )
    }

    companion object

    class Factory : DataFetcher.Factory<ComposeItemType> {
        override fun create(data: ComposeItemType, options: HttpRequestMeta, serviceLoader: RequestLoader): DataFetcher? {
            // Returning null leaves URIs with other schemes to other factories.
            if (data.scheme != "data") return null
            return DataUriFetcher(data, options)
        }
    }
}
