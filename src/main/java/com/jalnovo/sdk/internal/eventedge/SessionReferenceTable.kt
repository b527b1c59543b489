/*
 * Keeps an in-memory map from session ID to SessionReference, capped at 20 entries, with an
 * optional DAO as its persistent copy. Callers add or increment a per-session count, and decrement
 * or remove entries, and every change ends with a trim. The lock guards every read and write of
 * the map. restoreTable reloads the map from the DAO, and finalizeTable writes it back from a
 * snapshot taken under the lock, so the suspending DAO calls run outside the lock.
 */
package com.jalnovo.sdk.internal.eventedge

import com.jalnovo.sdk.internal.configuration.ConfigurationProvider
import com.jalnovo.sdk.internal.eventedge.db.SessionReferenceDao
import com.jalnovo.sdk.internal.eventedge.db.toSessionReference
import com.jalnovo.sdk.internal.eventedge.db.toSessionReferenceEntity
import com.jalnovo.sdk.internal.eventedge.fedcontext.FedContext
import com.jalnovo.sdk.internal.sockets.SessionReference
import java.util.concurrent.locks.ReentrantLock
import kotlin.concurrent.withLock
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class SessionReferenceTable(
        private val dao: SessionReferenceDao?,
        configurationProvider: ConfigurationProvider,
        private val dispatcher: CoroutineDispatcher
) {

    /**
     * mutableMapOf gives an insertion-ordered LinkedHashMap, so key iteration starts with the
     * earliest-added sessions, and trimming depends on that order.
     */
    private val sessionReferences = mutableMapOf<String, SessionReference>()
    private val fedContext = FedContext.create(configurationProvider)
    /**
     * The lock is reentrant, so public methods can call trimToMaxSize while they already hold it.
     */
    private val lock = ReentrantLock()

    private fun trimToMaxSize() {
        lock.withLock {
            // drop the oldest entries until the table fits
            while (sessionReferences.size > MAX_SESSION_REFERENCES) {
                // Drops the first size-minus-cap keys in one pass; for example, 23 entries with a
                // cap of 20 drops the first 3. take copies the keys into a list first, so removing
                // them does not change the collection being iterated.
                sessionReferences.keys.take(sessionReferences.size - MAX_SESSION_REFERENCES).forEach {
                    sessionReferences.remove(it)
                }
            }
        }
    }

    fun addOrIncrement(sessionId: String, accessToken: String) {
        lock.withLock {
            val sr = sessionReferences[sessionId]

            if (sr != null) {
                // An existing reference keeps its original access token; only its count grows.
                sr.unackedMessageCount += 1
            } else {
                // A new session starts with a count of 1 and is marked fresh.
                sessionReferences[sessionId] = SessionReference(fedContext, accessToken, 1, true)

                // if it's a new session, all the other stored references are no longer fresh
                sessionReferences.forEach { (k, v) ->
                    if (k != sessionId) {
                        v.isFresh = false
                    }
                }
            }

            trimToMaxSize()
        }
    }

    suspend fun finalizeTable() {
        // Copying under the lock lets the suspending DAO calls below run without holding it.
        val map = lock.withLock { sessionReferences.toMap() }

        // persist the current references, or clear the store when there are none
        if (map.isEmpty()) {
            // With a null dao, neither branch persists anything.
            dao?.clear()
        } else {
            map.map {
                dao?.save(it.value.toSessionReferenceEntity(it.key))
            }
        }
    }

    fun getAll() = lock.withLock { sessionReferences.toMap() }

    fun getReference(sessionId: String) = lock.withLock { sessionReferences[sessionId] }

    fun remove(sessionId: String) {
        lock.withLock {
            sessionReferences.remove(sessionId)
            trimToMaxSize()
        }

        // The DAO removal runs on a new scope and is not awaited, so it may finish after this
        // method returns.
        CoroutineScope(dispatcher).launch {
            dao?.remove(sessionId)
        }
    }

    fun removeOrDecrement(sessionId: String) {
        lock.withLock {
            val sr = sessionReferences[sessionId]

            if (sr != null) {
                sr.unackedMessageCount -= 1

                // A count of 2 needs two calls before the entry is removed; an unknown ID changes
                // nothing.
                if (sr.unackedMessageCount <= 0) {
                    sessionReferences.remove(sessionId)
                }
            }

            trimToMaxSize()
        }
    }

    suspend fun removeUnrelated(state: ConnectionClosedState) {
        // The Set of session IDs will guarantee we don't kick this off more than once for any
        // given ID, and we can form it while still in the thread-lock.
        val sessionIds = mutableSetOf<String>()
        lock.withLock {
            state.envelopes.forEach {
                it.value.forEach { msg ->
                    sessionIds.add(msg.sessionId)
                }
            }

            // Iterating a copy lets entries be removed from the live map inside the loop.
            val current = sessionReferences.toMap()

            current.forEach {
                if (!sessionIds.contains(it.key)) {
                    sessionReferences.remove(it.key)
                }
            }
            trimToMaxSize()
        }

        // Runs outside the lock; the store keeps only the IDs seen in the envelopes, whether or
        // not they are in the in-memory map.
        dao?.removeAllExcept(sessionIds.toList())
    }

    suspend fun restoreTable(currentSessionId: String) {
        val sessionRefs = dao?.getAll()

        lock.withLock {
            // The map is cleared even when the DAO is null or returns nothing, which leaves the
            // table empty.
            sessionReferences.clear()

            sessionRefs?.forEach {
                sessionReferences[it.sessionId] = it.toSessionReference(currentSessionId)
            }
        }
    }

    private companion object {
        private const val MAX_SESSION_REFERENCES = 20
    }
}
