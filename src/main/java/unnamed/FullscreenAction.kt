package unnamed

/** The player's fullscreen toggles (the controls post them; `OrientationCompanion` posts and reads them). */
data object EnterFullscreenAction : PlayerEvent2

data object ExitFullscreenAction : PlayerEvent2
