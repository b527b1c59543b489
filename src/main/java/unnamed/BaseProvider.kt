/*
 * Sealed base whose subclasses each build a ProvidedValue through create().
 */
package unnamed

sealed class BaseProvider {
    abstract fun create(): ProvidedValue
}
