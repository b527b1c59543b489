/*
 * Computes a retry delay per URL. Each call reads the URL's last delay, seeded from
 * config.initialDelay(), chooses a new one and stores it back, so repeated failures grow the delay
 * by 10% up to config.maxDelay().
 */
package unnamed

import java.io.IOException
import java.util.concurrent.ConcurrentHashMap
import kotlin.math.min
import kotlin.math.roundToLong

internal class BackoffRetryPolicy(private val config: RetryConfig2) : RetryPolicy2 {

  companion object {
    private val ioRetryDelayMs = 60 * 1000L
  }
  private val lastDelays: ConcurrentHashMap<String, Long> = ConcurrentHashMap()

  override fun getRetryDelay(url: String, chunkIndex: Int, code: Int?, error: Throwable?): Long {
    val prevDelay = lastDelays.getOrPut(url, { config.initialDelay() })
    val delay =
      when {
        // A 202 counts only on a chunk after the first and only with no error; the first chunk
        // with 202 goes through the normal backoff.
        chunkIndex > 0 && error == null && code == 202 -> { // HTTP_ACCEPTED
          config.acceptedDelay()
        }

        else -> {
          computeDelay(prevDelay, error)
        }
      }
    // Whatever branch was taken becomes the base for the next call, so after an IOException the
    // next delay is 60000 * 1.1 = 66000, capped at maxDelay.
    lastDelays[url] = delay
    return delay
  }

  fun computeDelay(prevDelay: Long, error: Throwable?): Long {
    // Rounded to the nearest millisecond, for example 1000 becomes 1100.
    val nextDelay = (prevDelay * 1.1).roundToLong()

    return when (error) {
      is IOException -> ioRetryDelayMs        // 60 секунд
      else -> min(config.maxDelay(), nextDelay)
    }
  }
}
