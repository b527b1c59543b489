/*
 * Builds the pieces of a component feed's push handling. The deserializer is wired to a Moshi
 * adapter for its payload and a ComponentApi service, the PushPayloadHandler wraps a repository,
 * and the presenter routes each FastcastMessage subtype to its own handler. The component-update
 * handler receives fetchComponent as its fetch function.
 */
package unnamed;

import com.evtetec.abcnews.application.componentfeed.FastcastHintsComponentUpdateDeserializer;
import com.evtetec.api.unison.component.ComponentApi;

import io.reactivex.Single;

import java.util.Objects;

public final class ComponentFeedFactory2 {
    public final FastcastHintsComponentUpdateDeserializer createDeserializer(ApiComponent apiComponent, RetrofitClient serviceLocator) {
        // The getClass calls act as null checks and throw before any object is built.
        apiComponent.getClass();
        serviceLocator.getClass();
        // requireNonNull fails at once if Moshi yields no adapter for the payload type.
        return new FastcastHintsComponentUpdateDeserializer(Objects.requireNonNull(apiComponent.getMoshi().adapter(FastcastHintsComponentUpdateDeserializer.Payload.class)), serviceLocator.createService(ComponentApi.class));
    }

    public final PushPayloadHandler createSession(HeroRepositoryBase repository) {
        repository.getClass();
        return new PushPayloadHandler(repository);
    }

    public final Presenter createComponentModule(FastcastTopicManager topicManager, PushPayloadHandler payloadHandler, FastcastHintsComponentUpdateDeserializer deserializer) {
        topicManager.getClass();
        payloadHandler.getClass();
        deserializer.getClass();
        // The map is keyed by the Kotlin classes of the two message types: a plain Fastcast goes
        // to FastcastMessageHandler, and a ComponentFastcastUpdate goes to ComponentUpdateHandler.
        return new TypeDispatchingPresenter(MapUtils2.mapOf(PairFactory.pairOf(ClassRefs.kotlinClass(FastcastMessage.Fastcast.class), new FastcastMessageHandler(topicManager, payloadHandler)), PairFactory.pairOf(ClassRefs.kotlinClass(FastcastMessage.ComponentFastcastUpdate.class), new ComponentUpdateHandler(topicManager, deserializer, value -> fetchComponent(deserializer, value)))));
    }

    public static Single fetchComponent(FastcastHintsComponentUpdateDeserializer deserializer, FastcastMessage.ComponentFastcastUpdate componentFastcastUpdate) {
        componentFastcastUpdate.getClass();
        // No snapshot id: the component as it is now.
        return deserializer.fetchComponent(componentFastcastUpdate, null);
    }
}
