/*
 * A callback interface that receives a progress value as an int together with a long total.
 */
package unnamed;

public interface ProgressListener {

    void onProgress(int fraction, long total);
}
