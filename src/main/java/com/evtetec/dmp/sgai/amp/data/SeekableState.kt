package com.evtetec.dmp.sgai.amp.data

/**
 * [SeekableState] indicates what can be seeked to.
 */
enum class SeekableState {
    AllowJumpToMainContentEdges, // can jump to the head or tail of the main content but not within
    Allow,
    Blocked
}
