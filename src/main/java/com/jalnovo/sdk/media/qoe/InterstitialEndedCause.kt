package com.jalnovo.sdk.media.qoe

/**
 * Used to indicate the cause of an interstitial ending.
 */
enum class InterstitialEndedCause {
  /**
   * The cause is application exit.
   */
  applicationExit,

  /**
   * The cause is application background.
   */
  applicationBackground,

  /**
   * The cause is user.
   */
  user,

  /**
   * The cause is error.
   */
  error,

  /**
   * The cause is played to end.
   */
  playedToEnd,

  /**
   * The cause is skip.
   */
  skip,

  /**
   * The cause is seek.
   */
  seek,

  /**
   * The cause is scrub.
   */
  scrub
}
