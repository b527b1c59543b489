/*
 * Assembles a LocationComponent in init from the constructor dependencies plus fixed defaults, and
 * registers it with setComponents. openResource looks up a stream for a key and wraps it in a
 * LoadedResourceEntry, returning null when no stream is found.
 */
package unnamed

class ResourceDataSource(
    tracker: Tracker,
    responseResolver: ResponseResolver,
    header: Header2,
    cache: Cache2,
    scope: Scope2,
    errorMapper: ErrorMapper2,
    mapper: Mapper,
    clockSource: ClockSource,
    featureFlags: FeatureFlags2
) : BaseResourceDataSource(tracker, responseResolver, header) {

    init {
        val lookup = DataSourceLookup(this)

        val protocol = ResourceSerialization.protocol

        // The same protocol feeds this loader and, through protocol.registry(), the component.
        val loader = ProtocolLoader(header, cache, protocol)

        val prefs = Preferences2
        val locationProvider = LocationProvider
        val geocoder = Geocoder.Default
        val clock = Clock3
        val listeners = listOf(
            DefaultResourceListener(tracker, header),
            ExtendedResourceListener(tracker, header)
        )

        // the parameter before the last one keeps its default value
        val component = LocationComponent(
            tracker, header, mapper, lookup, loader, this,
            prefs, locationProvider, geocoder, clock, listeners, cache,
            ResolverSettings.getDefault(), scope, errorMapper, protocol.registry(),
            clockSource, featureFlags, booleanProvider = TrueBooleanProvider
        )

        // Comes last in init because the component needs every local built above.
        setComponents(component)
    }

    override fun openResource(cls: ResourceKey): ResourceEntry? {
        val stream = resourceFinder().findStream(cls) ?: return null
        // A missing stream ends the call early with null instead of creating an entry.
        return LoadedResourceEntry.create(cls, sourceContext(), sourceOwner(), stream, false)
    }

    companion object
}
