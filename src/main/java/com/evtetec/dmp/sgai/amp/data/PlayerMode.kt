package com.evtetec.dmp.sgai.amp.data

/**
 * [PlayerMode]: identifies the player mode
 */
enum class PlayerMode {
    Normal,
    Embed,
    FullScreen,
    Inline,
    Mini,
    Popup
}
