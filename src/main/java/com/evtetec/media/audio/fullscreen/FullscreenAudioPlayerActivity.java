package com.evtetec.media.audio.fullscreen;

import unnamed.MviActivity2;

public final class FullscreenAudioPlayerActivity extends MviActivity2 {
    @Override
    public void configureSystemBars(boolean isTransientFullscreen) {
        // Transient fullscreen is forced regardless of the caller's argument.
        super.configureSystemBars(true);
    }
}
