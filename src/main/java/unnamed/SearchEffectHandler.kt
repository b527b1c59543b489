/*
 * When loading content fails, asks an optional suggestion source for a suggestion for the failed
 * video. The result is applied and a title update for that video is dispatched to the parent, and
 * the subscription is kept in the inherited disposables.
 */
package unnamed

class SearchEffectHandler constructor(
  private val suggestionSource: SuggestionSource?,
  reporter: Reporter,
  topMetadata: TopMetadataModel = TopMetadataModel()
) : BaseFeatureViewModel(reporter, topMetadata) {
  override fun onError(action: PlayerAction) {
    super.onError(action)
    if (action is LoadContent) {
      suggestionSource?.let { source ->
        DisposableUtils.add(
          disposables,
          source.getSuggestion(action.videoId)
            .subscribeSingle { onSuggestionLoaded(action, it) })
      }
    }
  }

  private fun onSuggestionLoaded(action: PlayerAction?, result: SuggestionResult) {
    applySuggestionResult(result)
    // The cast relies on this being reached only from onError after the LoadContent check.
    parent.dispatch(
      UpdateVideoTitle(
        (action as LoadContent).videoId,
        result.title
      )
    )
  }

  companion object {
    private val MAX_SUGGESTIONS = MAX_SIZE
  }
}
