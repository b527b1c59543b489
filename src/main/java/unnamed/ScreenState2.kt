package unnamed

sealed class ScreenState2 : EntityEvent {
  object Ready : ScreenState2()
  /**
   * Dismissed is not a ScreenState2, so a when over ScreenState2 never matches it.
   */
  object Dismissed : EntityEvent
  object Error : ScreenState2()
  /** The gallery's upsell banner was tapped while exhausted (ImageGalleryPresenter). */
  object BannerClicked : EntityEvent
  /** The gallery's upsell banner's action was tapped while exhausted (ImageGalleryPresenter). */
  object ActionClicked : EntityEvent
}
