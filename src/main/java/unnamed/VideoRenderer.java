/*
 * Contract for a video renderer that draws to an Android Surface, holds a replaceable callback,
 * exposes its session and accepts a list of track limits.
 */
package unnamed;

import android.view.Surface;

import java.util.List;

public interface VideoRenderer {
    void attachSurface(Surface surface, SessionCapabilities sessionCapabilities);

    RendererCallback getCallback();

    RendererSession getSession();

    void prepare();

    void release();

    void setCallback(RendererCallback callback);

    void setTracks(List trackLimits);
}
