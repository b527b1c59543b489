package unnamed

/**
 * @param startType: This is used to start the video
 * @param isMuted: This is used to start the video and deliberately mute/unmute the video
 * @param noAd: This is used to start the video and deliberately display/hide ads
 *
 * @param containerId: Id of the video's container
 * @param containerByline: Byline of the video's container
 * @param immersiveType: Immersive mode of the player
 * @param videoPlayerType: Type of player the video is started in
 * @param loop param used for looping
 * @param shieldContext context data passed through to the player
 */
public data class VideoPlayerParams(
  var startType: StartType = StartType.AUTOSTART,
  val isMuted: Boolean = true,
  val noAd: Boolean = true,
  val containerId: String? = null,
  val containerByline: String? = null,
  val immersiveType: ImmersionMode = ImmersionMode.NONE,
  var videoPlayerType: StackMode = StackMode.STANDARD,
  val loop: Boolean = false,
  val shieldContext: String? = null
)
