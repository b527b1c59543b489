/*
 * Supplies media3's HLS loading with playlist parsers, creating a new HlsPlaylistParser on every
 * call and keeping no state of its own between calls.
 */
package com.evtetec.dmp.media3.extractor;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.media3.common.util.UnstableApi;
import androidx.media3.exoplayer.hls.playlist.HlsMediaPlaylist;
import androidx.media3.exoplayer.hls.playlist.HlsMultivariantPlaylist;
import androidx.media3.exoplayer.hls.playlist.HlsPlaylist;
import androidx.media3.exoplayer.hls.playlist.HlsPlaylistParser;
import androidx.media3.exoplayer.hls.playlist.HlsPlaylistParserFactory;
import androidx.media3.exoplayer.upstream.ParsingLoadable;

/**
 * Makes media3's HlsPlaylistParser (its media playlists keep every tag, the date ranges included).
 */
@UnstableApi
public final class ExoHlsPlaylistParserFactory implements HlsPlaylistParserFactory {
    @NonNull
    @Override
    public ParsingLoadable.Parser<HlsPlaylist> createPlaylistParser() {
        // The parser built here has no multivariant playlist or earlier media playlist to refer
        // to.
        return new HlsPlaylistParser();
    }

    @NonNull
    @Override
    public ParsingLoadable.Parser<HlsPlaylist> createPlaylistParser(@NonNull HlsMultivariantPlaylist multiPlaylist, @Nullable HlsMediaPlaylist previousMediaPlaylist) {
        // Passes the multivariant playlist and the earlier media playlist, which may be null, into
        // the parser so that a reloaded media playlist is read against them.
        return new HlsPlaylistParser(multiPlaylist, previousMediaPlaylist);
    }
}
