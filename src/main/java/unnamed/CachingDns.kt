package unnamed

import java.net.InetAddress
import kotlin.time.Duration
import kotlin.time.Duration.Companion.minutes
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import okhttp3.Dns

/**
 * A simple caching DNS wrapper that holds on to addresses per-hostname for the given [ttl]. Every
 * lookup served from the cache rotates the first address to the end of the addresses queue.
 */
class CachingDns(
    private val delegate: Dns = Dns.SYSTEM,

    private val ttl: Duration = DEFAULT_TTL,

) : Dns {
    class ResolvedHost(
        val hostname: String,
        /** All of the addresses resolved by the delegate. */
        val addresses: MutableList<InetAddress>,
    ) {
        /** The [System.nanoTime] at which this host was successfully resolved. */
        val resolvedAt: Long = System.nanoTime()

        /** Time passed since this host was resolved. */
        val elapsed: Duration
            get() = (System.nanoTime() - resolvedAt).toDuration(DurationUnit.NANOSECONDS)

        /** Remove the first address in the list and add it at the end. */
        fun rotateAddresses() {
            // copyAddresses locks the same list, so a copy never sees a half-done rotation.
            synchronized(addresses) {
                addresses.removeFirstOrNull()?.let { addresses.add(it) }
            }
        }

        /**
         * Equality ignores resolvedAt, so two resolutions of the same host with the same addresses
         * compare equal.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) {
                return true
            }

            if (other !is ResolvedHost) {
                return false
            }

            if (hostname != other.hostname) {
                return false
            }

            if (addresses != other.addresses) {
                return false
            }

            return true
        }

        override fun hashCode(): Int {
            return 31 * hostname.hashCode() + addresses.hashCode()
        }

        override fun toString(): String {
            return "ResolvedHost(hostname=$hostname, addresses=$addresses)"
        }
    }

    /** Cached addresses by hostname. */
    private val cache = LinkedHashMap<String, ResolvedHost>()

    override fun lookup(hostname: String): List<InetAddress> {
        // Only lookup cached values if they're valid.
        val cached = synchronized(cache) { cache[hostname] }
        // Entries older than ttl, or with no addresses, are resolved again.
        if (cached != null && cached.isValid()) {
            // Each cached hit starts with the next address. For example, [A, B, C] is returned as
            // [B, C, A], then [C, A, B].
            cached.rotateAddresses()

            // Copy the addresses here to ensure they aren't modified while creating the list.
            return cached.addresses.copyAddresses()
        }

        // If the delegate throws, the exception propagates and the existing entry, stale or not,
        // stays in place.
        val addresses = delegate.lookup(hostname)

        // Reads and writes of the cache map are synchronized on the map itself.
        synchronized(cache) { cache[hostname] = ResolvedHost(hostname, addresses.toMutableList()) }

        // Copy the addresses here to ensure they aren't modified while creating the list.
        return addresses.copyAddresses()
    }

    /** Returns whether or not this entry should be considered valid. */
    fun ResolvedHost.isValid(): Boolean {
        // elapsed uses System.nanoTime, so wall-clock changes don't shift expiry.
        return elapsed < ttl && addresses.isNotEmpty()
    }

    /** Copy the list contents while synchronized on the list itself. */
    fun List<InetAddress>.copyAddresses(): List<InetAddress> {
        return synchronized(this) {
            toList()
        }
    }

    companion object {
        /**
         * When resolving DNS for an address, DNS under anything less than this value will still be
         * served from the cache.
         */
        val DEFAULT_TTL: Duration = 30.minutes
    }
}
