package unnamed

/**
 * Measures how long after the last accepted action on the previous view the next view started.
 * With a null policy nothing is recorded and metrics report DISABLED.
 */
internal class SettledMetricTracker(
    private val logger: InternalLogger,
    private val actionFilter: ActionFilter = InteractionFilter(),
    private val timePolicy: TimePolicy? = DefaultTimePolicy()
) {
    // Maps view ID -> most recent accepted action recorded on that view.
    private val actions = mutableMapOf<String, ViewAction>()

    // Maps view ID -> timestamp recorded for that view.
    // Insertion order is used to find the view that came before a given one.
    private val lastInteractionTimes = mutableMapOf<String, Long>()

    /**
     * Builds a [SettledMetric] for the given viewId:
     * - If settling time can be determined, returns it with the active policy type and no reason.
     * - If not, returns the active policy type and a [SettledStatus] explaining why.
     */
    fun buildMetric(viewId: String): SettledMetric {
        val duration = getTimeSinceLastInteraction(viewId)
        val policyType = timePolicy?.let { toPolicyType(it) } ?: PolicyType.DISABLED
        val reason = if (duration == null) getSettledFailureReason(viewId) else null
        return SettledMetric(duration, policyType, reason)
    }

    fun recordAction(action: ViewAction) {
        if (timePolicy == null) return

        if (actionFilter.accepts(action)) {
            // Replacing an existing key keeps its original insertion position. Eviction therefore
            // follows first-recorded order, not latest update.
            actions[action.viewId] = action
        }

        trimHistory()
    }

    fun recordInteraction(viewId: String, eventTimestamp: Long) {
        if (timePolicy == null) return

        // A re-recorded view gets the new timestamp but keeps its place in the order that
        // getPreviousViewId walks.
        lastInteractionTimes[viewId] = eventTimestamp
        trimHistory()
    }

    private fun trimHistory() {
        // Both maps keep at most four views. A fifth evicts the earliest inserted one, which can
        // drop the previous view a later lookup needs.
        while (actions.entries.size > 4) {
            val firstEntry = actions.entries.first()
            actions.entries.remove(firstEntry)
        }
        while (lastInteractionTimes.entries.size > 4) {
            val firstKey = lastInteractionTimes.keys.first()
            lastInteractionTimes.remove(firstKey)
        }
    }

    fun getLastInteractionTime(viewId: String): Long? {
        val time = lastInteractionTimes[viewId]
        if (time == null) {
            logger.log(
                InternalLogger.Level.WARN,
                InternalLogger.Target.MAINTAINER,
                { "[ViewNetworkSettledMetric] The view was not yet created for this viewId:$viewId" }
            )
        }
        return time
    }

    fun findEligibleAction(viewId: String, timestamp: Long): ViewAction? {
        val policy = timePolicy ?: return null
        val action = actions[viewId] ?: return null
        return if (policy.isEligible(newRecord(action, timestamp))) action else null
    }

    fun getTimeSinceLastInteraction(viewId: String): Long? {
        trimHistory()

        val viewStartTime = getLastInteractionTime(viewId) ?: return null
        val previousViewId = getPreviousViewId(viewId)
        val action = previousViewId?.let { findEligibleAction(it, viewStartTime) }
        if (action != null) {
            // View start 1500 and an action at 1200 give 300. A zero or negative gap is logged and
            // treated as unknown.
            val diff = viewStartTime - action.eventTimestamp
            if (diff <= 0) {
                logger.log(
                    InternalLogger.Level.WARN,
                    InternalLogger.Target.MAINTAINER,
                    { "[ViewNetworkSettledMetric] The difference between the last interaction and the current view is negative for viewId:$viewId" }
                )
                return null
            }
            return diff
        }
        return null
    }

    /**
     * When called from buildMetric, the final UNKNOWN means an eligible action was found but the
     * gap was zero or negative.
     */
    fun getSettledFailureReason(viewId: String): SettledStatus {
        // The feature is disabled when no policy is active
        if (timePolicy == null) return SettledStatus.DISABLED

        // No time was recorded for this view
        val viewStartTime = getLastInteractionTime(viewId) ?: return SettledStatus.UNKNOWN

        // If we don't have a previous view ID, we can't get the previous view and therefore we don't have the action
        val previousViewId = getPreviousViewId(viewId) ?: return SettledStatus.NO_PREVIOUS_VIEW

        // If we can't find the action for the previous view, we can't calculate the settled metric
        actions[previousViewId] ?: return SettledStatus.NO_ACTION

        // If we found the action but can't be matched, we couldn't calculate the settled metric
        findEligibleAction(previousViewId, viewStartTime) ?: return SettledStatus.NO_ELIGIBLE_ACTION

        // Otherwise the reason is unknown
        return SettledStatus.UNKNOWN
    }

    /**
     * An unknown viewId gives index -1 and the first view gives index 0. Both look up a negative
     * index and return null.
     */
    fun getPreviousViewId(viewId: String): String? {
        val keys = lastInteractionTimes.keys.toList()
        val index = keys.indexOf(viewId)
        return keys.getOrNull(index - 1)
    }

    private companion object {
        private fun toPolicyType(policy: TimePolicy): PolicyType = when (policy) {
            is DefaultTimePolicy -> if (policy.isDefault) PolicyType.TIME_BASED_DEFAULT else PolicyType.TIME_BASED_CUSTOM
            else -> PolicyType.CUSTOM
        }

        /**
         * The policy sees the action type, the action time and the view start time.
         */
        private fun newRecord(action: ViewAction, timestamp: Long): ActionRecord {
            return ActionRecord(action.type, action.eventTimestamp, timestamp)
        }
    }
}
