/*
 * Models each action as a sealed ActionEvent subtype: seven argument-free singletons, plus three
 * data classes carrying a query or zipcode string that compare by value.
 */
package unnamed

sealed class LocationIntent : ActionEvent {
    object Back : LocationIntent()
    object Close : LocationIntent()
    object Open : LocationIntent()
    object Dismiss : LocationIntent()
    object Retry : LocationIntent()
    object Refresh : LocationIntent()
    object Clear : LocationIntent()
    data class QueryUpdated(val query: String) : LocationIntent()
    data class FetchLocations(val query: String) : LocationIntent()
    data class ManualLocationUpdate(val zipcode: String) : LocationIntent()
}
