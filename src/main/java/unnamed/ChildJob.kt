package unnamed

import kotlinx.coroutines.Job

/** A new job that is a child of [parent] (none when it is null): cancelling the parent cancels it. */
fun childJob(parent: Job?): Job = Job(parent)
