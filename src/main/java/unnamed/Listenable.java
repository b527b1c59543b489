/*
 * Startable that receives an AuthToken listener and can be started.
 */
package unnamed;

public interface Listenable extends Startable {
    void setListener(AuthToken authToken);

    void start();
}
