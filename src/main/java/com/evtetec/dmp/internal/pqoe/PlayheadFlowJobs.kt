/*
 * Starts two collection jobs in a fixed order: the PQoE event job first, then the session event
 * job.
 */
package com.evtetec.dmp.internal.pqoe

import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<*>.startPqoeCollectJobs(
    pqoeEventsCollectJob: Job,
    sessionsEventCollectJob: Job,
) {
    pqoeEventsCollectJob.start()
    sessionsEventCollectJob.start()
}
