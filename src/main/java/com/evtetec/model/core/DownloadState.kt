package com.evtetec.model.core

/** Where an entity's offline download stands. */
enum class DownloadState {
    INCOMPLETE_EXECUTING,
    COMPLETE_SUCCESS,
    COMPLETE_ERROR,
    QUEUED,
    INCOMPLETE_PAUSED
}
