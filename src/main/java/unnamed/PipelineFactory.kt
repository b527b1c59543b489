/*
 * Builds a `NodeComponentBinder` from the caller's host, resolver, function and config. One
 * `enabled` flag, false by default, picks both the header factory and the body renderer. The
 * enabled pair draws theme colours from `codec`, and the disabled pair uses no theme colours.
 */
package unnamed

class PipelineFactory(
    private val enabled: Boolean = false,
    private val source: ResourceStrings,
    private val codec: ThemeSource2,
    private val sink: ListMatcher
) : PipelineProvider {
    override fun create(
        host: NodeBinderHost,
        resolver: ImageIdResolver,
        function: (Any) -> Any,
        config: ListFactoryConfiguration
    ): NodeComponentBinder {
        return NodeComponentBinder(
            host,
            if (enabled) {
                // The enabled header wraps the default header factory and adds theme colours from
                // `codec`.
                UnifiedNodeHeaderFactory(DefaultNodeHeaderFactory(resolver),  ThemeColorSource(codec), resolver)
            }
            else {
                HeaderFactoryFallback(DefaultNodeHeaderFactory(resolver))
            },
            if (enabled) {
                BodyRendererEnabled(source, resolver,  ThemeColorTransformer(codec))
            }
            else {
                // The disabled body uses a new `SizeSource` and ignores `source` and `codec`.
                BodyRendererDisabled(SizeSource(), resolver)
            },
            sink,
            function,
            config
        )
    }
}
