package unnamed

/** One result of a screen's processor: its state with the effect it brings, if any (IntentProcessor.results' items). */
fun <S, E> stateUpdate(state: S, effect: E?): Pair<S, E?> = Pair(state, effect)
