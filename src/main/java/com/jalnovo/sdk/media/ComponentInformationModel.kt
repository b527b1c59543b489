package com.jalnovo.sdk.media

/**
 * The component information of a playback session, as DefaultPlaybackSessionProvider is handed a
 * builder of it. No file of the tree reads or fills one, so it declares no field.
 */
class ComponentInformationModel {
    class Builder
}
