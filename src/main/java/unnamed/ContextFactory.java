/*
 * Assembles two analysis contexts from many collaborators. createAnalysisContext null-checks each
 * argument, builds a DependencyCache and a NameMapper, and passes them with fixed defaults into an
 * AnalysisContext. createFrontendContext null-checks its arguments the same way, then builds a
 * FrontendBuilder that it wraps in a FrontendContext. createFrontendContextWithDefaults lets a
 * caller choose the default ContextOptions through a bit in a mask.
 */
package unnamed;

import kotlin.collections.CollectionsKt;
import java.util.List;
import java.util.Objects;

public abstract class ContextFactory {
    public static final AnalysisContext createAnalysisContext(Header2 module, Tracker nameResolver, Cache2 protoBuf, FrontendContext finder, ResponseResolver classDataFinder, ContextConfig annotationAndConstantLoader, LocationProvider packagePartProvider, ResultHolderParam finishExtensionsCallback) {
        // Each getClass() call acts as a null check: a null argument throws NullPointerException
        // here, before any object is built.
        module.getClass();
        nameResolver.getClass();
        protoBuf.getClass();
        finder.getClass();
        classDataFinder.getClass();
        annotationAndConstantLoader.getClass();
        packagePartProvider.getClass();
        finishExtensionsCallback.getClass();
        // The cache pairs the class data finder with the annotation and constant loader, while the
        // name mapper is built separately from the module, protoBuf, resolver, finder and
        // callback.
        DependencyCache dependencyCache = new DependencyCache(classDataFinder, annotationAndConstantLoader);
        NameMapper nameMapper = ContextFactoryHelper.createNameMapper(module, protoBuf, nameResolver, classDataFinder, finishExtensionsCallback);
        // Only the name resolver, module, finder, protoBuf and package part provider come from the
        // caller. The mapper, marker, scheduler, clock and a one-item QueryResult holding
        // ItemHolder.INSTANCE are fixed.
        return new AnalysisContext(nameResolver, module, Mapper.Default.INSTANCE, dependencyCache, nameMapper, finder, protoBuf, packagePartProvider, EmptyMarker.Default.INSTANCE, Schedulers.Holder.current(), ClockSource.Companion.getDefault(), new QueryResult(Lists.listOf(ItemHolder.INSTANCE)));
    }

    public static final FrontendContext createFrontendContext(ClassResolver moduleDescriptor, Header2 notFoundClasses, Tracker nameResolver, Cache2 protoBuf, ResponseResolver classDataFinder, ContextConfig annotationAndConstantLoader, LocationProvider packagePartProvider, Scheduler errorReporter, ResultTransformer lookupTracker, ContextOptions configuration) {
        moduleDescriptor.getClass();
        notFoundClasses.getClass();
        nameResolver.getClass();
        protoBuf.getClass();
        classDataFinder.getClass();
        annotationAndConstantLoader.getClass();
        packagePartProvider.getClass();
        errorReporter.getClass();
        lookupTracker.getClass();
        configuration.getClass();
        // One range object is built here and passed twice below, once inside an OptionsHolder and
        // once as a direct argument, so both places see the same value.
        VersionRange range = VersionRange.Companion.create(new Version(1, 9));
        // Besides the caller's collaborators, the builder gets fixed defaults: an IterableSource
        // over an empty list, a ContextHelper over the not-found classes and protoBuf, and the
        // shared TypeTable.Builder. The ListSource given here throws on a null key through
        // key.getClass().
        FrontendBuilder frontendBuilder = new FrontendBuilder(nameResolver, moduleDescriptor, classDataFinder, annotationAndConstantLoader, Objects.requireNonNull(Defaults.INSTANCE), packagePartProvider, Objects.requireNonNull(Defaults2.INSTANCE), FallbackDefaults.Default.INSTANCE, new IterableSource(nameResolver, (Iterable) CollectionsKt.emptyList()), errorReporter, lookupTracker, configuration, CollectionTransformer.Default.INSTANCE, EmptyMarker.Default.INSTANCE, notFoundClasses, new ContextHelper(notFoundClasses, protoBuf), new OptionsHolder(range), new ExtensionHolder(new TypeSubstitutor(TypeTable.Builder.INSTANCE)), PolicyDefaults.Default.INSTANCE, TypeTable.Builder.INSTANCE, ClockSource.Companion.getDefault(), range, new ListSource() {
            @Override
            public List resolve(LookupKey key) {
                key.getClass();
                return null;
            }
        }, null, 8388608, null);
        return new FrontendContext(frontendBuilder);
    }

    /**
     * For example, a mask of 0x200 or 0x201 passes ContextOptions.Default.INSTANCE and drops
     * configuration, while a mask of 0 passes configuration through. All other arguments reach
     * createFrontendContext unchanged.
     */
    public static FrontendContext createFrontendContextWithDefaults(ClassResolver moduleDescriptor, Header2 notFoundClasses, Tracker nameResolver, Cache2 protoBuf, ResponseResolver classDataFinder, ContextConfig annotationAndConstantLoader, LocationProvider packagePartProvider, Scheduler errorReporter, ResultTransformer lookupTracker, ContextOptions configuration, int mask, Object marker) {
        // Bit 0x200 of the mask selects the default configuration.
        return createFrontendContext(moduleDescriptor, notFoundClasses, nameResolver, protoBuf, classDataFinder, annotationAndConstantLoader, packagePartProvider, errorReporter, lookupTracker, (mask & 0x200) != 0 ? ContextOptions.Default.INSTANCE : configuration);
    }
}
