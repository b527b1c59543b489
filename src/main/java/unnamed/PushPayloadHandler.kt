/*
 * Turns PUSH messages into feed component updates. The JSON payload is parsed with a lazily built
 * Moshi adapter. For an UPDATE action, the first run of digits in the message text is taken as an
 * id and its layout is fetched. The first section's data source is emitted when it is a
 * FeedSource.
 */
package unnamed

import com.evtetec.abcnews.cfa.model.BlogCompomentPushPayload
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.Moshi
import io.reactivex.Maybe
import java.io.IOException

/**
 * Handles a component update
 */
class PushPayloadHandler(
        private val client: HeroRepositoryBase
) : PushHandler {

    companion object

    private val numberRegex = Regex("\\d+")
    private val payloadAdapter: JsonAdapter<BlogCompomentPushPayload> by lazy {
        Moshi.Builder().build().adapter(BlogCompomentPushPayload::class.java)
    }

    override fun handle(fastcast: FastcastMessage.Fastcast, message: PushMessage): Maybe<ComponentUpdate> {
        return when (message.payload.type) {
            PushType.PUSH -> handleUpdate(message)
            // Replay and checkpoint types yield an empty Maybe, so only PUSH messages are parsed.
            PushType.REPLAY, PushType.CHECKPOINT, PushType.NEW_CHECKPOINT_CREATED -> Maybe.empty()
        }
    }

    private fun extractId(message: PushMessage): Maybe<String> {
        // For the text "item 42 of 7", the match value is "42".
        val matchResult: MatchResult? = numberRegex.find(message.text)
        return matchResult?.value.toMaybe()
    }

    private fun handleUpdate(message: PushMessage): Maybe<ComponentUpdate> {
        val payload = parsePayload(message)

        // A null payload, or any action other than UPDATE, falls through to empty.
        if (payload?.action == "UPDATE") {
            return extractId(message)
                    .flatMap { client.fetchLayout(it).toMaybe() }
                    .flatMap { layout -> layout?.sections?.firstOrNull()?.dataSource?.let { Maybe.just(it) } ?: Maybe.empty() }
                    .ofType(DataSource4.FeedSource::class.java)
                    .map { ComponentUpdate.Feed(message.id.toString(), it) }
        }

        return Maybe.empty()
    }

    private fun parsePayload(message: PushMessage): BlogCompomentPushPayload? {
        // Parse failures are logged and end in null rather than propagating.
        try {
            return payloadAdapter.fromJson(message.payload.json)
        } catch (e: JsonDataException) {
            Logging.logger().error(e, "Parsing failed - Push payload")
        } catch (e: IOException) {
            Logging.logger().error(e, "Parsing failed - Push payload")
        }

        return null
    }

}
