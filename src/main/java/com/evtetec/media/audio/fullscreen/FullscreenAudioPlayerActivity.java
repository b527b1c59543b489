package com.evtetec.media.audio.fullscreen;

import unnamed.MviActivity2;

public final class FullscreenAudioPlayerActivity extends MviActivity2 {
    @Override
    public void configureSystemBars(boolean isNightMode) {
        // The night-mode (dark) appearance is forced whatever the mode.
        super.configureSystemBars(true);
    }
}
