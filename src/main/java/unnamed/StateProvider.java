/*
 * Supplies a state value asynchronously as a Play services Task.
 */
package unnamed;

public interface StateProvider {
    com.google.android.gms.tasks.Task getState();
}
