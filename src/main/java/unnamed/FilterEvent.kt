/*
 * Filter actions as one sealed type, so a when over them can be exhaustive: plain commands are
 * stateless objects, while events carrying filters or date picker dialog data are data classes.
 */
package unnamed

sealed class FilterEvent : ActionEvent {

    object Refresh : FilterEvent()
    object ResetFilters : FilterEvent()
    object ClearSearch : FilterEvent()
    object DismissFilters : FilterEvent()
    data class FilterTapped(
        val filter: Filter,
    ) : FilterEvent()

    data class ApplyFilters(
        val filters: List<Filter>,
    ) : FilterEvent()

    data class LoadFilters(
        val filters: List<Filter>,
    ) : FilterEvent()

    data class OpenDatePickerDialog(
        val dialogData: DatePickerDialogData,
    ) : FilterEvent()

    object CloseDatePickerDialog : FilterEvent()
}
