/*
 * Single-method callback that receives a media source host together with a task handle.
 */
package unnamed;

public interface ImmersiveStateCallback {
    void bind(MediaSourceHost host, TaskHandle handle);
}
