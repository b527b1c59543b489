package unnamed

/**
 * Marks a JSON field that a message may leave out; the field then keeps its default.
 */
@Retention(AnnotationRetention.RUNTIME)
@Target(AnnotationTarget.FIELD, AnnotationTarget.PROPERTY)
annotation class Optional
