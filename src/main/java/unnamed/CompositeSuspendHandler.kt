/*
 * Merges several SuspendHandlers, asking them in list order.
 */
package unnamed

public class CompositeSuspendHandler(handlers: List<SuspendHandler>) : SuspendHandler {
  /**
   * toList takes a copy, so later edits to the caller's list have no effect here.
   */
  private val handlers: List<SuspendHandler> = handlers.toList()

  override suspend fun firstMatch(input: AdComposable.AdData): AdComposable? {
    handlers.forEach { handler ->
      return handler.firstMatch(input) ?: return@forEach
    }
    return null
  }

  override suspend fun anyMatch(input: AdComposable.AdData): Boolean =
    handlers.any { handler ->
      handler.anyMatch(input)
    }
}
