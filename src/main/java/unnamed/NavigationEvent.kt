package unnamed

sealed class NavigationEvent : Event {
    /**
     * Exit carries no data, so one shared instance serves every emission.
     */
    data object Exit : NavigationEvent()
}
