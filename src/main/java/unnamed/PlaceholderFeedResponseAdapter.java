/*
 * Reads a feed response by peeking at the top-level object's keys and handing the whole object to
 * the component adapter or the card adapter. The key that appears first in the JSON decides; when
 * neither key is found, it reports the problem and returns null. Writing goes back the other way,
 * choosing the adapter by the response's runtime type.
 */
package unnamed;

import java.io.IOException;
import com.evtetec.api.unison.component.PlaceholderComponentFeedResponse;
import com.evtetec.api.unison.component.PlaceholderComponentFeedResponseJsonAdapter;
import com.evtetec.api.unison.raw.componentfeed.PlaceholderCardFeedResponse;
import com.evtetec.api.unison.raw.componentfeed.PlaceholderCardFeedResponseJsonAdapter;
import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;

/**
 * Adapter that will resolve the right schema for the feed.
 *
 * Responses come in 2 different forms, and this adapter will
 * route to the right adapter for either.
 */
public final class PlaceholderFeedResponseAdapter extends JsonAdapter<FeedResponse> {
    public final JsonReader.Options options;
    public final PlaceholderComponentFeedResponseJsonAdapter componentAdapter;
    public final PlaceholderCardFeedResponseJsonAdapter cardAdapter;

    public PlaceholderFeedResponseAdapter(Moshi moshi) {
        this.componentAdapter = new PlaceholderComponentFeedResponseJsonAdapter(moshi);
        this.cardAdapter = new PlaceholderCardFeedResponseJsonAdapter(moshi);
        // The array order fixes the indexes that selectName returns: 0 for "components" and 1 for
        // "cards", which the switch in fromJson relies on.
        this.options = JsonReader.Options.of(new String[]{"components", "cards"});
    }

    @Override
    public FeedResponse fromJson(JsonReader reader) throws IOException {
        // The peeked reader scans ahead without moving the real reader, so the chosen adapter
        // still starts at the object's opening brace and parses it whole.
        JsonReader peeked = reader.peekJson();
        peeked.beginObject();

        while(peeked.hasNext()) {
            // The first matching key in document order wins; for example,
            // {"meta":1,"cards":[],"components":[]} goes to the card adapter.
            switch(peeked.selectName(this.options)) {
                case 0:
                    return this.componentAdapter.fromJson(reader);
                case 1:
                    return this.cardAdapter.fromJson(reader);
                default:
                    // selectName returns -1 for a name outside the options without consuming it,
                    // so both the name and its value must be skipped before the next key.
                    peeked.skipName();
                    peeked.skipValue();
            }
        }

        // Skipping the object on the real reader keeps the caller's stream in step even though
        // nothing was parsed.
        reader.skipValue();
        CoroutineErrors.report("Unable to parse PlaceholderFeedResponse.  Neither components nor cards was found.");
        return null;
    }

    @Override
    public void toJson(JsonWriter writer, FeedResponse response) throws IOException {
        writeResponse(writer, response);
    }

    public void writeResponse(JsonWriter writer, FeedResponse value) throws IOException {
        // A value of any other type, or null, writes nothing.
        if (value instanceof PlaceholderComponentFeedResponse) {
            this.componentAdapter.toJson(writer, (PlaceholderComponentFeedResponse) value);
        } else if (value instanceof PlaceholderCardFeedResponse) {
            this.cardAdapter.toJson(writer, (PlaceholderCardFeedResponse) value);
        }

    }
}
