/*
 * Holds the shared collaborators passed to its constructor, hands this instance to an Injector,
 * and creates ChildComponent instances that keep it as their parent. Dependency lookups go through
 * that injector.
 */
package unnamed

class LocationComponent(
    val tracker: Tracker,
    val repository: Header2,
    val mapper: Mapper,
    val dispatcher: Dispatcher2,
    val logger: Logger2,
    val networkClient: NetworkClient,
    val preferences: Preferences2,
    val locationProvider: LocationProvider,
    val geocoder: Geocoder,
    val clock: Clock3,
    val interceptors: Iterable<Interceptor3>,
    val cache: Cache2,
    val schedulers: Schedulers,
    val defaultScope: Scope2 = Scope2.Default,
    val errorMapper: ErrorMapper2 = ErrorMapper2.Default,
    val retryPolicy: RetryPolicy3,
    val clockSource: ClockSource = ClockSource.Default,
    private val featureFlags: FeatureFlags2,
    val plugins: List<Plugin2> = listOf(NoPlugin),
    val settings: BooleanProvider = BooleanProvider.Null,
) {
    /**
     * This runs after every constructor property is assigned, so the Injector receives a fully
     * populated component.
     */
    val injector = Injector(this)
    /**
     * Here retryPolicy is the nullable ScreenNavigator parameter, which hides the class property
     * of the same name. It is passed on as errorMapper.
     */
    fun createChildComponent(
        request: RequestKey,
        bodyProvider: NameResolver,
        serializer: ScreenStore,
        responseParser: ItemList2,
        cachePolicy: BinaryVersion,
        retryPolicy: ScreenNavigator?,
    ): ChildComponent {
        return ChildComponent(
            parent = this,
            body = bodyProvider,
            endpoint = request,
            headers = serializer,
            queryParams = responseParser,
            responseConverter = cachePolicy,
            errorMapper = retryPolicy,
            savedState = null,
            tags = emptyList(),
        )
    }

    fun resolveDependency(key: ClassId2): Dependency = injector.resolve(key)
}
