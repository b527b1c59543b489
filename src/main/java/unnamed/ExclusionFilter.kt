package unnamed

import java.util.concurrent.ConcurrentHashMap

/**
 * Tells which live-activity updates alert again: one whose called results (the candidates shown
 * with a check) differ from those of the last update under the same notification id. The push
 * handler shows such an update afresh on the high-importance channel; others replace it quietly.
 */
class ExclusionFilter {
    private val calledById = ConcurrentHashMap<String, Set<String>>()

    fun matches(id: String, payload: LiveActivityContent): Boolean {
        val called = calledResults(payload)
        val previous = calledById.put(id, called) ?: emptySet()
        return called != previous
    }

    private fun calledResults(payload: LiveActivityContent): Set<String> = when (payload) {
        is LiveActivityContent.Congressional -> called(payload.results)
        is LiveActivityContent.KeyRaces -> called(payload.results)
        is LiveActivityContent.Presidential -> payload.candidates.filter { it.showCheck }.map { it.leadingText }.toSet()
    }

    private fun called(results: List<RaceResult>): Set<String> =
        results.flatMap { race -> race.candidates.filter { it.showCheck }.map { race.title + "/" + it.leadingText } }.toSet()
}
