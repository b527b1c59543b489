/*
 * Maps a list to an RxJava Observable; what it emits depends on each implementation.
 */
package unnamed;

import io.reactivex.Observable;

import java.util.List;

public interface ItemLoader {
    Observable load(List list);
}
