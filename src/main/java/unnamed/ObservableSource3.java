/*
 * Turns an ActionEvent into an Observable for callers to subscribe to.
 */
package unnamed;

import io.reactivex.Observable;

public interface ObservableSource3 {
    Observable observe(ActionEvent event);
}
