/*
 * Supplies an RxJava Observable stream for a given PermissionType.
 */
package unnamed;

import io.reactivex.Observable;

public interface StreamProvider {
    Observable streamFor(PermissionType permissionType);
}
