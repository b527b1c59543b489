/*
 * Lists the section states as singleton objects under a sealed subtype of SearchState, so a when
 * over SectionTypeBase needs no else branch.
 */
package unnamed

sealed class SectionTypeBase: SearchState() {

  object SectionLoading : SectionTypeBase()
  object SectionError : SectionTypeBase()
  object SectionEmpty : SectionTypeBase()
  object SectionIdle : SectionTypeBase()
  object SectionReady : SectionTypeBase()
  object SectionRefreshing : SectionTypeBase()
  object SectionStalled : SectionTypeBase()
  object SectionPaused : SectionTypeBase()
  object SectionClosed : SectionTypeBase()

}
