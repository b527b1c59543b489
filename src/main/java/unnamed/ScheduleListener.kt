package unnamed

import io.reactivex.Observable
import java.util.concurrent.TimeUnit

/**
 * A live item's program listener that follows its schedule (`ListenerType.SCHEDULE`): it loads
 * the item's program data, and again each time the current schedule slot ends; an item with no
 * slot end is loaded once.
 */
class ScheduleListener(private val args: PlayerListenerArgs) : ConfigSource {
    override fun getConfig(): Observable<ProgramDataResult> =
        Observable.defer { args.loadMedia().toObservable() }
            .repeatWhen { done -> done.map { untilSlotEnd() }.takeWhile { it >= 0 }.concatMap { Observable.timer(it, TimeUnit.MILLISECONDS) } }

    /** Milliseconds until the current slot ends (0 once it has), or -1 when it has no end. */
    private fun untilSlotEnd(): Long {
        val end = args.currentMediaItem.schedule?.slot?.end ?: return -1
        return maxOf(0, end.time - System.currentTimeMillis())
    }
}
