/*
 * Exposes one static provider, which has the UnisonServiceModule create a TopicEntityApi from the
 * given RetrofitClient.
 */
package unnamed;

import com.evtetec.api.unison.entity.topic.TopicEntityApi;

public abstract class TopicEntityFactory implements Factory2 {
    public static TopicEntityApi provideTopicEntityApi(UnisonServiceModule unisonServiceModule, RetrofitClient retrofitClient) {
        return (TopicEntityApi) Preconditions3.checkNotNull(unisonServiceModule.createTopicEntityApi(retrofitClient));
    }
}
