/*
 * Tracks one span through INITIALIZED, OPEN and CLOSED, with a stage marker and an attribute map.
 * begin opens the span, withStage acts only while it is open, and end writes the outcome under
 * Result before closing. Calls made out of order leave the span unchanged and still return it, so
 * calls can be chained.
 */
package unnamed

import java.util.concurrent.ConcurrentHashMap

/**
 * Trace span with a stage, attributes and a lifecycle state
 */
class TraceSpan(
    val source: EventKey,
    private var currentStage: TrailStep = TrailStep("initialized"),
    val attributes: ConcurrentHashMap<String, String> = ConcurrentHashMap()
) {
    /**
     * Starts INITIALIZED and changes only through transitionTo, which allows forward steps only.
     */
    private var state: SpanState = SpanState.INITIALIZED

    /**
     * Each state names its one allowed successor; CLOSED has none, so a closed span stays closed.
     */
    enum class SpanState {
        INITIALIZED {
            override fun canTransitionTo(newState: SpanState): Boolean {
                return newState == OPEN
            }
        },
        OPEN {
            override fun canTransitionTo(newState: SpanState): Boolean {
                return newState == CLOSED
            }
        },
        CLOSED {
            override fun canTransitionTo(newState: SpanState): Boolean {
                return false
            }
        };

        abstract fun canTransitionTo(newState: SpanState): Boolean
    }

    sealed class Outcome {
        object Success : Outcome()
        class Failed(val message: String) : Outcome()
        object Unexpected : Outcome()
        class Cancelled(val message: String) : Outcome()
    }

    /**
     * Opens the span if it has not been opened yet
     */
    fun begin(): TraceSpan {
        // A second begin, or a begin after end, finds no OPEN transition and changes nothing.
        if (state.canTransitionTo(SpanState.OPEN)) {
            transitionTo(SpanState.OPEN)
            currentStage = TrailStep("begin")
        }
        return this
    }

    /**
     * Sets the stage and records the severity while the span is open
     */
    fun withStage(stage: TrailStep, severity: Severity = Severity.ASSERT): TraceSpan {
        // Before begin or after end, the stage and severity are ignored; a later call overwrites
        // the earlier severity.
        if (state == SpanState.OPEN) {
            currentStage = stage
            attributes["severity"] = severity.toString()
        }
        return this
    }

    /**
     * Ends the current span with the given outcome
     */
    fun end(outcome: Outcome): TraceSpan {
        // Only an OPEN span can close, so end before begin records no Result.
        if (state.canTransitionTo(SpanState.CLOSED)) {
            currentStage = TrailStep("end")
            
            // Failed and Cancelled also store their message; Success and Unexpected write no
            // message key.
            when (outcome) {
                is Outcome.Success -> {
                    attributes["Result"] = "Success"
                }
                is Outcome.Failed -> {
                    attributes["Result"] = "Failed"
                    attributes["message"] = outcome.message
                }
                is Outcome.Unexpected -> {
                    attributes["Result"] = "Unexpected"
                }
                is Outcome.Cancelled -> {
                    attributes["Result"] = "Cancelled"
                    attributes["message"] = outcome.message
                }
            }
            
            // The state changes last, after the attributes are written.
            transitionTo(SpanState.CLOSED)
        }
        return this
    }

    /**
     * Transitions to a new state if valid
     */
    fun transitionTo(newState: SpanState) {
        if (state.canTransitionTo(newState)) {
            state = newState
        }
    }
}
