/*
 * Receives either a single item change with its payload, or a change across a range given by start
 * and count.
 */
package unnamed;

public abstract class IndexChangeListener {
   public abstract void onItemChanged(int index, JsonPayloadWrapper payload);

   public abstract void onRangeChanged(int startPosition, int itemCount);
}
