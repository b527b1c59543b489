/*
 * Interface of three frame getters and a release method.
 */
package unnamed;

public interface FrameSource {
    int getFrameCount();
    int getFrameRate();
    long getTimestamp();
    void release();
}
