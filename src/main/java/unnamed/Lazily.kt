/*
 * A sharing policy that emits START once, when the subscriber count first exceeds zero, and never
 * emits STOP, so sharing continues after all subscribers leave.
 */
package unnamed

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow

class Lazily : SharingStarted {
  override fun command(subscriptionCount: StateFlow<Int>): Flow<SharingCommand> = flow {
    var started = false
    subscriptionCount.collect { count ->
      // start on the first subscriber and never stop
      if (count > 0 && !started) {
        started = true
        emit(SharingCommand.START)
      }
    }
  }

  override fun toString(): String = "SharingStarted.Lazily"
}
