/*
 * Supplies a primary and a secondary Rx Single for callers to subscribe to.
 */
package unnamed;

import io.reactivex.Single;

public interface SingleProvider2 {
    Single getPrimary();

    Single getSecondary();
}
