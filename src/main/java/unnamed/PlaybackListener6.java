/*
 * Declares callbacks that pass playback details to an implementation, covering content, stream,
 * position, state, seek, volume, errors and key-value metadata, plus start and a release that may
 * throw PlaybackException.
 */
package unnamed;

import java.util.Map;

public interface PlaybackListener6 {
    void putExtra(String str, String str2);

    void release() throws PlaybackException;

    void setBitrate(int i);

    void setContentId(String str);

    void setDuration(int i);

    void setError(String str);

    void setIndex(int i);

    void setKeyValue(String str, String str2);

    void setMetadata(Map map);

    void setPlayerState(PlaybackEvents.PlayerState playerState);

    void setPosition(int i);

    void setProfile(String str);

    void setSeekState(int i, boolean z);

    void setSessionId(String str);

    void setStream(Stream mediaPlayerInfo);

    void setTitle(String str);

    void setVolume(int i);

    void start();
}
