/*
 * Binds filter models to their row views and turns user input into a stream of FilterEvent values.
 * Each nested holder wraps one view binding, fills it from one Filter subtype in bind, and returns
 * an Observable for the caller to subscribe to. Checkable and group rows emit FilterTapped when
 * their container is clicked. The year range row emits FilterTapped with an updated selection from
 * its two spinners, and the date range row emits OpenDatePickerDialog for whichever date was
 * tapped.
 */
package unnamed

import android.content.Context
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.Spinner
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject
import com.jakewharton.rxbinding3.view.clicks
import unnamed.ToolbarHelper.hide
import unnamed.ToolbarHelper.makeClickable
import unnamed.ToolbarHelper.show

sealed class FilterViewHolder {

  class CheckableHolder(view: View) : FilterViewHolder() {
    val binding = FilterCheckableBinding.bind(view)
    fun bind(k: Filter.Checkable): Observable<FilterEvent> {
      return bindViews(binding, k)
    }

    private fun bindViews(
      binding: FilterCheckableBinding,
      k: Filter.Checkable
    ): Observable<FilterEvent> {
      binding.title.setText(k.option.title)
      binding.checkBox.isChecked = k.isSelected
      // Each click emits a tap carrying the same filter instance; the holder never toggles the
      // checkbox itself, which only mirrors k.isSelected.
      return binding.container.clicks().map { FilterEvent.FilterTapped(k) }
    }
  }

  class SummaryHolder(
    view: View,
    private val resourceProvider: ResourceStrings
  ) : FilterViewHolder() {
    private val binding = FilterGroupBinding.bind(view)
    fun bind(k: Filter.Group): Observable<FilterEvent> {
      return bindViews(binding, k)
    }

    private fun bindViews(
      binding: FilterGroupBinding,
      k: Filter.Group
    ): Observable<FilterEvent> {
      binding.filterGroupTitle.setText(k.title)
      val summaryText = buildSummary(k)
      // summaryText is null when describeSelection meets an unexpected subtype, and both null and
      // empty hide the selections line.
      if (summaryText?.isNotEmpty() == true) {
        binding.filterGroupSelections.setText(summaryText)
        binding.filterGroupSelections.show()
      } else binding.filterGroupSelections.hide()

      binding.container.makeClickable()
      return binding.container.clicks().map { FilterEvent.FilterTapped(k) }
    }

    /**
     * Picks the text from the number of selected children: three selected give the formatted count
     * with 3, and one selected gives that child's description. With nothing selected, a lone
     * YearRange or DateRange child is still described so its range shows; any other case yields an
     * empty string.
     */
    private fun buildSummary(k: Filter.Group): String? {
      val selected = k.children.filter { it.isSelected }
      return if (selected.size > 1) {
        resourceProvider.getFormattedString(
          StringResources15.filter_group_selections, selected.size
        )
      } else if (selected.size == 1) {
        describeSelection(selected.first())
      } else if (k.children.size == 1 && hasSummary(k.children.first())) {
        describeSelection(k.children.first())
      } else ""
    }

    private fun describeSelection(k: Filter): String? {
      return when (k) {
        is Filter.Checkable -> {
          k.option.title
        }
        is Filter.YearRange -> {
          // With no user selection the full bounds are shown, so bounds 1990..2020 format with
          // start 1990 and end 2020.
          val summary = k.selection ?: k.option.bounds
          resourceProvider.getFormattedString(
            StringResources15.filter_year_range_title,
            summary.start.toString(),
            summary.end.toString()
          )
        }
        is Filter.DateRange -> {
          val state = k.selection ?: k.option.bounds
          // Date ranges reuse the year range format string, filled with the dates' string values.
          resourceProvider.getFormattedString(
            StringResources15.filter_year_range_title,
            state.start.toStringValue(),
            state.end.toStringValue()
          )
        }
        is Filter.Group -> {
          ""
        }
        else -> {
          // A null returned here reaches bindViews, which hides the selections line.
          Unreachable.fail()
          null
        }
      }
    }

    private fun hasSummary(k: Filter): Boolean = when (k) {
      is Filter.YearRange,
      is Filter.DateRange -> true
      else -> false
    }
  }

  class YearRangeHolder(view: View) : FilterViewHolder() {
    val binding = FilterYearRangeBinding.bind(view)
    /**
     * Shared by both spinner listeners and kept across bind calls, so any Observable returned
     * earlier keeps receiving events until its subscriber disposes.
     */
    private val selectionSubject = PublishSubject.create<FilterEvent>()
    fun bind(k: Filter.YearRange): Observable<FilterEvent> {
      return bindViews(binding, k)
    }

    private fun bindViews(
      binding: FilterYearRangeBinding,
      k: Filter.YearRange
    ): Observable<FilterEvent> {
      val firstYear = k.option.bounds.start
      val lastYear = k.option.bounds.end
      var startYears = (firstYear..lastYear).toList()
      // Without a selection both spinners list every year, with start on the first and end on the
      // last.
      var endYears = startYears
      var startYearIdx: Int
      var endYearIdx = startYears.lastIndex

      // Each list is cut at the other side's choice so start cannot pass end: bounds 2000..2010
      // with selection 2003..2007 give start 2000..2007 at index 3 and end 2003..2010 at index 4.
      k.selection?.let { filtered ->
        startYears = (firstYear..filtered.end).toList()
        endYears = (filtered.start..lastYear).toList()
        startYearIdx = startYears.indexOf(filtered.start)
        endYearIdx = endYears.indexOf(filtered.end)
      } ?: run {
        startYearIdx = 0
      }

      // Both spinners are filled and positioned before their listeners are attached below.
      binding.startYearSpinner.setupSpinner(binding.container.context, startYears, startYearIdx)
      binding.endYearSpinner.setupSpinner(binding.container.context, endYears, endYearIdx)

      binding.startYearSpinner.setSelectionListener(k)
      binding.endYearSpinner.setSelectionListener(k)
      return selectionSubject.hide()
    }

    private fun Spinner.setSelectionListener(k: Filter.YearRange) {
      onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
        override fun onItemSelected(
          parent: AdapterView<*>?,
          view: View?,
          position: Int,
          id: Long
        ) {
          // Both spinners are read on any change, so one shared listener can rebuild the whole
          // interval.
          val startYear = yearOf(binding.startYearSpinner.selectedItem)
          val endYear = yearOf(binding.endYearSpinner.selectedItem)
          val defaultSelection = startYear == k.option.bounds.start &&
                endYear == k.option.bounds.end

          // Choosing exactly the full bounds emits a null selection, which clears the filter
          // instead of storing a range equal to its bounds.
          if (defaultSelection) {
            emit(k)
          } else emit(k, YearInterval(startYear, endYear))
        }

        override fun onNothingSelected(parent: AdapterView<*>?) {
        }
      }
    }

    private fun emit(k: Filter.YearRange, selection: YearInterval? = null) {
      // copy keeps the rest of the filter and replaces only selection.
      selectionSubject.onNext(FilterEvent.FilterTapped(k.copy(selection = selection)))
    }

    private fun Spinner.setupSpinner(
      context: Context,
      years: List<Int>,
      startYearIdx: Int
    ) {
      adapter = ArrayAdapter(
        context, android.R.layout.simple_spinner_item, years
      ).apply {
        setDropDownViewResource(LayoutRes.filter_year_range_dropdown_item)
      }
      // Despite its name, the index picks the initially shown year for either spinner.
      setSelection(startYearIdx)
    }

    // Spinner items that are not years map to -1
    private fun yearOf(item: Any): Int {
      return (item as? Int) ?: -1
    }
  }

  class RangeTextHolder(view: View) : FilterViewHolder() {
    val binding = FilterDateRangeBinding.bind(view)
    fun bind(k: Filter.DateRange): Observable<FilterEvent> {
      return bindViews(binding, k)
    }

    private fun bindViews(
      binding: FilterDateRangeBinding,
      k: Filter.DateRange
    ): Observable<FilterEvent> {
      // The shown dates default to the option bounds and are replaced by the selection when one
      // exists.
      var lower = k.option.bounds.start
      var top = k.option.bounds.end
      k.selection?.let { summary ->
        lower = summary.start
        top = summary.end
      }
      binding.title.setText(k.option.title)
      binding.startDate.text = lower.toStringValue()
      binding.endDate.text = top.toStringValue()

      // The boolean is true for the start date and false for the end date; map<FilterEvent> widens
      // the type so the two click streams can merge.
      return binding.startDate.clicks().map<FilterEvent> { FilterEvent.OpenDatePickerDialog(DatePickerDialogData(k, true)) }
        .mergeWith(
          binding.endDate.clicks().map { FilterEvent.OpenDatePickerDialog(DatePickerDialogData(k, false)) }
        )
    }
  }
}
