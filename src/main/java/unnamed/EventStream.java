/*
 * Declares an RxJava Single for loading a layout and two Observable streams.
 */
package unnamed;

import io.reactivex.Observable;
import io.reactivex.Single;

public interface EventStream {

  Single loadLayout(SearchNavKey identifier);

  Observable subscribeTo(String tag);

  Observable events();

}
