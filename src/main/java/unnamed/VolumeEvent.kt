package unnamed

/** A volume key released on a screen (up or down), posted on the app's event bus. */
class VolumeEvent(val up: Boolean)
