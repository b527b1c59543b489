package unnamed;

import io.reactivex.Maybe;

/**
 * The app's own update check (ActivityPermissionRequester's first source): the update it offers
 * (an UpdateInfo), or none. Written from its caller.
 */
public interface PermissionsSource {
    Maybe<UpdateInfo> observeUpdate();
}
