package unnamed

/** What a Rive animation reports while it plays: it started ([Play]) or it ended ([Stop]). */
sealed class RiveEvent {

    object Play : RiveEvent()

    object Stop : RiveEvent()
}
