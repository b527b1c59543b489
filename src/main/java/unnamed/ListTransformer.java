/*
 * Declares one operation that turns a raw List of items into a MediaItem2.
 */
package unnamed;

import java.util.List;

public interface ListTransformer {
   MediaItem2 transform(List items);
}
