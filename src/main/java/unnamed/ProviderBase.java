/*
 * Abstract factory base whose static helper takes the state serializer from the given component
 * and checks it with checkNotNullFromProvides.
 */
package unnamed;

public abstract class ProviderBase implements Factory2 {
    public static PPStateSerializer provideUrlFactory(ParentComponent assistedPPStateSerializerFactoryImpl) {
        PPStateSerializer urlFactory = (PPStateSerializer) Preconditions3.checkNotNullFromProvides(assistedPPStateSerializerFactoryImpl.getStateSerializer());
        return urlFactory;
    }

}
