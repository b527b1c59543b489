/*
 * Wraps a weak reference and compares and hashes by its current referent, so equality and hash can
 * change once the referent is cleared. The target constructor argument is discarded.
 */
package unnamed

import java.lang.ref.WeakReference

class WeakRefHolder constructor(
    private val reference: WeakReference<Any?> = WeakReference(null),
    target: ViewTarget? = null
) {

    @JvmName("getReference")
    fun getReference(): WeakReference<Any?> = reference

    // the target is not retained
    @JvmName("getTarget")
    fun getTarget(): ViewTarget? = null


    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is WeakRefHolder) return false

        // Two holders whose referents have both been collected compare equal, because both get()
        // calls return null.
        if (reference.get() != other.reference.get()) return false
        if (getTarget() != other.getTarget()) return false

        return true
    }

    override fun hashCode(): Int {
        var result = reference.get()?.hashCode() ?: 0
        result = 31 * result + (getTarget()?.hashCode() ?: 0)
        return result
    }
}
