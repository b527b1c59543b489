/*
 * Callback with two outcomes: a failure that carries an Exception, or completion.
 */
package unnamed;

public interface ErrorCallback {

    void onError(Exception e);

    void onComplete();

}
