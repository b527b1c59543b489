/*
 * Four plain singleton states (idle, loading, ready and failed), compared by identity.
 */
package unnamed

sealed class SingletonState {
    object IdleState : SingletonState()

    object LoadingState : SingletonState()

    object ReadyState : SingletonState()

    object FailedState : SingletonState()
}
