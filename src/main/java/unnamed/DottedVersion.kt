/*
 * Represents a version as a chain of integer segments linked through next; comparison, equality,
 * hashing and printing all walk that chain from the head. Ordering goes segment by segment, and
 * when every shared segment matches, the chain with more segments sorts higher, so 1.2 < 1.2.0.
 * equals and hashCode recurse through next the same way, keeping equal chains' hashes equal.
 */
package unnamed

class DottedVersion(val segment: Int, val next: DottedVersion? = null) : Number(), Comparable<DottedVersion> {
    private fun compareSegments(other: DottedVersion): Int {
        val result = segment.compareTo(other.segment)
        return when {
            // Equal so far but only this chain continues: comparing 1.2.0 with 1.2 yields 1, so an
            // extra segment, even 0, makes the version greater.
            result == 0 && next != null && other.next == null -> 1
            result == 0 && next == null && other.next != null -> -1
            result == 0 && next != null && other.next != null -> next.compareSegments(other.next)
            else -> result
        }
    }

    override fun compareTo(other: DottedVersion): Int = compareSegments(other)

    override fun toByte(): Byte = TODO()
    override fun toDouble(): Double = TODO()
    override fun toFloat(): Float = TODO()
    override fun toInt(): Int = TODO()
    override fun toLong(): Long = TODO()
    override fun toShort(): Short = TODO()

    override fun equals(other: Any?): Boolean {
        return when {
            this === other -> true
            other is DottedVersion -> segment == other.segment && next == other.next
            else -> false
        }
    }

    override fun hashCode(): Int {
        return segment.hashCode() * 31 + (next?.hashCode() ?: 0)
    }

    /**
     * Joins every segment with dots, e.g. head 1 → 2 → 0 prints "1.2.0".
     */
    override fun toString(): String {
        val buffer = StringBuilder("$segment")
        var current = next
        while (current != null) {
            buffer.append(".${current.segment}")
            current = current.next
        }

        return buffer.toString()
    }

}
