/*
 * Adapts PodcastShowApi.title, called on the stored receiver, into a Kotlin one-argument function
 * so an Rx flatMap can turn a string into a title request.
 */
package unnamed;

import com.evtetec.api.unison.entity.podcast.PodcastShowApi;

import io.reactivex.Single;

import kotlin.jvm.functions.Function1;

public final class TitleFetcher extends FunctionRef implements Function1 {
    public TitleFetcher(Object receiver) {
        super(1, receiver, PodcastShowApi.class, "title", "title(Ljava/lang/String;)Lio/reactivex/Single;", 0);
    }

    public final Single fetchTitle(String p1) {
        return ((PodcastShowApi) this.receiver).title(p1);
    }

    @Override // kotlin.jvm.functions.Function1
    public Object invoke(Object obj) {
        // An argument that is not a String fails here with ClassCastException.
        return fetchTitle((String) obj);
    }
}
