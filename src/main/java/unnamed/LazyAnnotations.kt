/*
 * Exposes a Java element's annotations as descriptors, mapping each annotation on demand and
 * caching the result per annotation.
 */
package unnamed

class LazyAnnotations(
    private val context: Context,
    private val annotationOwner: JavaAnnotationOwner,
    private val includeTypeAnnotations: Boolean = false,
) : Annotations {
    /**
     * The cache can hold null for annotations that do not map, and iterator skips those.
     */
    private val annotationCache: MemoizedFunctionToNullable<JavaAnnotation, AnnotationDescriptor>

    init {
        this.annotationCache =
            context.components.storageManager.createNullableMemoizedFunction { javaAnnotation: JavaAnnotation ->
                AnnotationMapper.mapJavaAnnotation(javaAnnotation, this.context, this.includeTypeAnnotations)
            }
    }

    /**
     * Falls back to mapAnnotation when the owner lacks the annotation or its cached mapping is
     * null.
     */
    override fun findAnnotation(fqName: FqName): AnnotationDescriptor? {
        val javaAnnotation = this.annotationOwner.findAnnotation(fqName)
        if (javaAnnotation != null) {
            val result = this.annotationCache.invoke(javaAnnotation)
            if (result != null) return result
        }
        return AnnotationMapper.mapAnnotation(fqName, this.annotationOwner, this.context)
    }

    override fun isEmpty(): Boolean {
        // A deprecated marker alone makes this non-empty, which matches the extra deprecated entry
        // that iterator can yield.
        return this.annotationOwner.annotations.isEmpty() && !this.annotationOwner.isMarkedDeprecated
    }

    override fun iterator(): Iterator<AnnotationDescriptor> {
        val sequence = this.annotationOwner.annotations.asSequence().mapNotNull(this.annotationCache)
        val extraSequence =
            AnnotationMapper.mapAnnotation(StandardNames.FqNames.deprecated, this.annotationOwner, this.context)
        // The extra entry comes after the owner's own annotations, and filterNotNull drops it when
        // its mapping is null.
        return (sequence + extraSequence).filterNotNull().iterator()
    }
}
