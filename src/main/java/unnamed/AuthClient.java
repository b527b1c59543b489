/*
 * Declares login, sign-up and logout as Single results and state() as an Observable.
 */
package unnamed;

import io.reactivex.Observable;
import io.reactivex.Single;

public interface AuthClient {
    Single login(Object request);

    Single signUp(Object request);

    Single logout();

    Observable state();
}
