package unnamed

import io.reactivex.Scheduler
import io.reactivex.schedulers.Schedulers

/** The ad manager's schedulers: pod requests run on the IO workers ... */
fun trackingWorkerScheduler(): Scheduler = Schedulers.io()

/** ... and their results are applied one at a time, on one thread. */
fun resolveTimerTaskScheduler(): Scheduler = Schedulers.single()
