package com.evtetec.dmp.internal.pqoe

/** The tracks a session has selected, as the QoE events report them. */
interface TracksDataProvider {
    fun getSelectedTracks(): SelectedTracksHolder?
}
