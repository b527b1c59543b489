package unnamed

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

/**
 * User-specified name of coroutine.
 */
public class CoroutineName(
    /**
     * User-defined coroutine name.
     */
    val name: String
) : AbstractCoroutineContextElement(Key) {
    /**
     * Key for [CoroutineName] instance in the coroutine context.
     */
    companion object Key : CoroutineContext.Key<CoroutineName>

    /**
     * Returns a string representation of the object.
     */
    override fun toString(): String = "CoroutineName($name)"

    /**
     * Equality is by name only, so two elements with the same name are interchangeable in a
     * context.
     */
    override fun equals(other: Any?): Boolean =
        this === other ||
                (other is CoroutineName && name == other.name)

    /**
     * Hashes the name alone to stay consistent with equals.
     */
    override fun hashCode(): Int = name.hashCode()
}
