/*
 * Callback interface whose single method receives a Task2.
 */
package unnamed;

public interface ValueCallback3 {
    void accept(Task2 task);
}
