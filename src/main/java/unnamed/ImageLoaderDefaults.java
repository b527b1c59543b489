/*
 * Sets up an image loader's component registry and coroutine scope. addDefaultComponents registers
 * built-in mappers, keyers and fetcher factories. When the options enable it,
 * addRegisteredFactoriesIfEnabled also gives the builder two suppliers that read
 * RegisteredComponents, sort its entries by order and drop those lacking a factory or type. The
 * scope pairs a job with a handler that routes uncaught coroutine failures to the logger.
 */
package unnamed;

import kotlin.collections.CollectionsKt;
import java.util.ArrayList;
import java.util.List;

import kotlin.Pair;
import kotlin.coroutines.AbstractCoroutineContextElement;
import kotlin.coroutines.CoroutineContext;
import kotlin.reflect.KClass;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;

public abstract class ImageLoaderDefaults {
    public static List getRenderFactories() {
        // sortedWith returns a new list, so the registry's own order is untouched; entries whose
        // factory is null are skipped while the rest keep the sorted order.
        List sortedWith = CollectionsKt.sortedWith(RegisteredComponents.INSTANCE.getFetcherEntries(), new FactoryPriorityComparator());
        ArrayList arrayList = new ArrayList();
        for (int i = 0; i < sortedWith.size(); i++) {
            ImageFetcher2.Factory factory = ((FetcherEntry) sortedWith.get(i)).factory();
            if (factory != null) {
                arrayList.add(factory);
            }
        }
        return arrayList;
    }

    public static List getTypedFactories() {
        List sortedWith = CollectionsKt.sortedWith(RegisteredComponents.INSTANCE.getTypedEntries(), new DescendingPriorityComparator());
        ArrayList arrayList = new ArrayList();
        for (int i = 0; i < sortedWith.size(); i++) {
            RegisteredFactory registeredFactory = (RegisteredFactory) sortedWith.get(i);
            // Throws NullPointerException on a null entry before any of its fields are read.
            registeredFactory.getClass();
            TypedComponent.Factory factory = registeredFactory.factory();
            Pair pair = null;
            if (factory != null) {
                KClass type = registeredFactory.type();
                if (type != null) {
                    // A pair is made only when both factory and type are non-null; otherwise the
                    // entry is dropped.
                    pair = PairFactory.create(factory, type);
                }
            }
            if (pair != null) {
                arrayList.add(pair);
            }
        }
        return arrayList;
    }

    public static final CoroutineScope createScope(final ImageLogger logger) {
        return createImageLoaderScope(logger);
    }

    public static final CoroutineScope createImageLoaderScope(final ImageLogger logger) {
        // Reports uncaught coroutine failures to the logger, when one is given.
        final class LoggingExceptionHandler extends AbstractCoroutineContextElement implements ServiceProvider {
            LoggingExceptionHandler(ServiceProvider.Key key) {
                super(key);
            }

            @Override
            public void handleException(CoroutineContext context, Throwable throwable) {
                // Without a logger, failures still reach this handler and are discarded.
                if (logger != null) {
                    LogHelper.log(logger, "RealImageLoader", throwable);
                }
            }
        }
        // The handler joins the new job in the scope's context under ServiceProvider.KEY.
        return CoroutineScopeKt.CoroutineScope(JobFactory.createJob$default(null, 1, null).plus(new LoggingExceptionHandler(ServiceProvider.KEY)));
    }

    public static final ImageComponentRegistry.Builder addDefaultComponents(ImageComponentRegistry.Builder builder) {
        // Two keyers and two fetcher factories are registered for ImageUri, added in exactly this
        // order.
        return builder.addMapper(new StringUriMapper(), ClassRefs.of(String.class)).addMapper(new OkioValueMapper(), ClassRefs.of(okio.g_2.class)).addKeyer(new UriCacheKeyer(), ClassRefs.of(ImageUri.class)).addKeyer(new UriContentKeyer(), ClassRefs.of(ImageUri.class)).addFactory(new UriFetcher.Factory(), ClassRefs.of(ImageUri.class)).addFactory(new ByteArrayFetcher.Factory(), ClassRefs.of(byte[].class)).addFactory(new UriStreamFetcher.Factory(), ClassRefs.of(ImageUri.class));
    }

    public static final ImageComponentRegistry.Builder addRegisteredFactoriesIfEnabled(ImageComponentRegistry.Builder builder, ImageLoaderConfig.Options options) {
        if (OptionFlags.isRegistryEnabled(options)) {
            // Method references rather than lists: the registry is read and sorted each time the
            // builder invokes them.
            builder.addTypedFactories(ImageLoaderDefaults::getTypedFactories);
            builder.addFactories(ImageLoaderDefaults::getRenderFactories);
        }
        return builder;
    }
}
