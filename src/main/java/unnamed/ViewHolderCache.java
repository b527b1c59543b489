/*
 * Hands out cached view-holder sources per item from concurrent queues and logs each lookup at
 * debug level.
 */
package unnamed;

import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.ConcurrentMap;

public final class ViewHolderCache implements ItemEventSource {
  public final ConcurrentMap viewHolderQueues = new ConcurrentHashMap();

  @Override
  public SourceParams createViewHolder(Item item) {
    item.getClass();
    ConcurrentLinkedQueue queue = (ConcurrentLinkedQueue) this.viewHolderQueues.get(item);
    Object obj = null;
    // poll removes the head of the item's queue, so each cached instance is returned at most once.
    // The result is null when the item has no queue or its queue is empty.
    SourceParams itemCaps = queue != null ? (SourceParams) queue.poll() : null;
    AppLog logger = Logging.INSTANCE.getLogger();
    StringBuilder prefix = new StringBuilder().append("Returning cached ViewHolder ");
    if (itemCaps != null) {
      obj = itemCaps.toString();
    }
    if (obj == null) {
      obj = "";
    }
    StringBuilder message = prefix.append(obj).append(" for: ").append(item).append(".  Instances remaining in cache: ");
    // The log reads No value when the item has no queue, and otherwise gives the count left after
    // the poll.
    Object obj2 = "No value";
    if (queue != null) {
      obj2 = Integer.valueOf(queue.size());
    }
    logger.debug(message.append(obj2).toString());
    return itemCaps;
  }
}
