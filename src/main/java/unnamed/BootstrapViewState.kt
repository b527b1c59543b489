package unnamed

/**
 * This is an EventPayload2, so it can be appended to an event context.
 */
data class BootstrapViewState(val variant: BootstrapVariant) : EventPayload2 {

  enum class AnimationType {
    IndeterminateSpinner,
    Splash,
  }

  sealed class BootstrapVariant {
    object Uninitialized : BootstrapVariant()

    data class ProcessStatus(
      val bootstrapStatus: BootstrapState,
      val animationState: AnimationState,
    ) : BootstrapVariant()
  }

  /**
   * navigationFunction opens the screen the start exits to, from the bootstrap activity. Equality
   * includes it, so two separately created lambdas usually make otherwise equal states unequal.
   */
  data class BootstrapState(
    val status: AnimationStatus,
    val navigationFunction: (android.app.Activity) -> Unit
  ) {
  }

  data class AnimationState(
    val status: AnimationStatus,
    val type: AnimationType,
  )

  sealed interface AnimationStatus  {
    object Started : AnimationStatus

    data class NotStarted(val reason: String = "") : AnimationStatus

    object Finished : AnimationStatus
  }
}
