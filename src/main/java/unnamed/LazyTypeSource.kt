/*
 * Describes an annotation whose type is looked up from the repository on first access and then
 * cached.
 */
package unnamed

internal class LazyTypeSource(
    private val repository: TypeRepository,
    override val key: a6b,
    attributes: Map<*, *>,
    private val nullable: Boolean = false
) : AnnotationDescriptorBase {

    override val attributes: Map<*, *> = attributes
    override val source: l7m
        get() = l7m.a

    /**
     * Concurrent first readers may each run the lookup, but all see the first stored value.
     */
    private val typeLazy: Lazy<swd> = lazy(LazyThreadSafetyMode.PUBLICATION) {
        repository.classFor(key).defaultType()
    }

    override val type: swd
        get() = typeLazy.value
}
