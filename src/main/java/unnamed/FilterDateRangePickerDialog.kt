/*
 * Lets the user pick one year bound, either the start or the end, of a date-range filter with a
 * year picker, then publishes the resulting filter state as a FilterAction. onCreate reads the
 * filter state, a start-or-end flag and a title from the arguments, keeps the available years as
 * boundaryRange and the current selection as selectedRange, and restores a saved picked year.
 * onViewCreated then calls refreshPickers, which limits the picker so the edited bound cannot pass
 * the other bound, and wires the buttons. Apply emits FilterAction.Apply and then dismisses;
 * cancel, back or an outside touch emits FilterAction.Dismiss.
 */
package unnamed

import com.jakewharton.rxrelay2.PublishRelay

import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import io.reactivex.Single

/**
 * Uses a NumberPicker, with the [selectedRange] as starting point, to pick a start year or an end year to filter.
 */
internal class FilterDateRangePickerDialog : DialogFragment() {

  /**
   * Copied into the Apply action with only newFilterDateRange replaced.
   */
  private lateinit var filterState: Filter3.State
  /**
   * Both ends are DateValue.Year, which setBoundaryRange enforces.
   */
  private lateinit var boundaryRange: FilterDateRange
  /**
   * Null when no filter is set; also left null on a fresh instance when the selection is not made
   * of years.
   */
  private var selectedRange: FilterDateRange? = null
  private lateinit var dialogTitle: String
  /**
   * True when the start bound is edited, false for the end bound.
   */
  private var startRange = false
  private lateinit var binding: DateRangeBinding

  /**
   * A PublishRelay keeps no past values, so a subscriber sees only actions emitted after it
   * subscribes.
   */
  private val events: PublishRelay<FilterAction> = PublishRelay.create()

  /**
   * On apply, Apply is emitted before dismiss() emits Dismiss, so this Single yields Apply.
   */
  fun firstEvent(): Single<FilterAction> {
    return events.firstOrError()
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    setStyle(0, R.style.DatePickerDialog)
    // With arguments present, a missing state or title throws IllegalArgumentException; without
    // arguments the lateinit fields stay unset, and later reads throw.
    arguments?.let { args ->
      val initialState =
        (if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) args.getParcelable(ArgFilterDateRangePickerDialog, Filter3.State::class.java)
        else @Suppress("DEPRECATION") args.getParcelable<Filter3.State>(ArgFilterDateRangePickerDialog))

      filterState = requireNotNull(initialState) { "Missing attribute $ArgFilterDateRangePickerDialog" }
      startRange = args.getBoolean(ArgStartRangeDateRangePickerDialog)
      dialogTitle = requireNotNull(args.getString(ArgTitleDateRangePickerDialog)) { "Missing attribute $ArgTitleDateRangePickerDialog" }
      setBoundaryRange(filterState.filterOptions.availableDateRange)
      setSelectedRange(filterState.newFilterDateRange)
    }

    // The restored year is not shown here; applyYearValue puts it on the picker once
    // refreshPickers has set the range.
    savedInstanceState?.let { bundle ->
      (if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) bundle.getParcelable(PickerSelectedYear, DateValue.Year::class.java)
      else @Suppress("DEPRECATION") bundle.getParcelable<DateValue.Year>(PickerSelectedYear))?.let {
        yearValue = it
      }
    }
  }

  override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
    binding = DateRangeBinding.inflate(inflater, container, false)
    dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    dialog?.window?.setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    dialog?.window?.setGravity(Gravity.CENTER)
    dialog?.setCanceledOnTouchOutside(true)
    return binding.root
  }

  override fun onSaveInstanceState(outState: Bundle) {
    super.onSaveInstanceState(outState)
    // State can be saved before onCreateView has run; the guard avoids reading an unset binding.
    if (::binding.isInitialized) {
      outState.putParcelable(PickerSelectedYear, DateValue.Year(binding.yearPicker.value))
    }
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    binding.apply {
      title.text = dialogTitle
      ToolbarHelper.configure(monthPicker)
      ToolbarHelper.configure(dayPicker)
    }
    refreshPickers()
  }

  private fun refreshPickers() {
    var selected = selectedRange
    var pickerYear: DateValue.Year = if (startRange) boundaryRange.start as DateValue.Year else boundaryRange.end as DateValue.Year
    var range = boundaryRange
    // Example: boundary 2000–2020, selection 2005–2015. In start mode the picker shows 2005 within
    // 2000–2015; in end mode it shows 2015 within 2005–2020.
    if (selected != null) {
      if (startRange) {
        pickerYear = selected.start as DateValue.Year
        range = boundaryRange.copy(end = selected.end)
      } else {
        pickerYear = selected.end as DateValue.Year
        range = boundaryRange.copy(start = selected.start)
      }
    }
    setPickerRange(range, pickerYear)
    selected = selectedRange
    bindListeners(range, boundaryRange, selected)
    applyYearValue(range)
  }

  private fun bindListeners(range: FilterDateRange, fullRange: FilterDateRange, selected: FilterDateRange?) {
    binding.apply {
      // Each change re-applies the same bounds with the current value.
      yearPicker.setOnValueChangedListener { _, _, _ -> onPickerValueChanged(range) }
      // With no selection, the full range is the base that withPickedYear edits.
      applyButton.setOnClickListener { applyFilter(selected ?: fullRange, fullRange) }
      cancelButton.setOnClickListener { onCancelClicked() }
    }
  }

  /**
   * The None() sentinel means no restored year; only onCreate replaces it from saved state.
   */
  private var yearValue: DateValue.Year = None()

  private fun applyYearValue(range: FilterDateRange) {
    if (yearValue != None()) {
      setPickerRange(range, yearValue)
    }
  }

  /**
   * Sets min and max before value, so the value lands in the new bounds.
   */
  fun setPickerRange(range: FilterDateRange, currentYear: DateValue.Year) {
    binding.yearPicker.apply {
      minValue = (range.start as DateValue.Year).year
      maxValue = (range.end as DateValue.Year).year
      value = currentYear.year
    }
  }

  private fun onPickerValueChanged(range: FilterDateRange) {
    val year = getPickedYear()
    setPickerRange(range, year)
  }

  fun getPickedYear() = DateValue.Year(binding.yearPicker.value)

  private fun onCancelClicked() {
    dismiss()
  }

  /**
   * Example: full range 2000–2020, no selection, start mode. Picking 2000 gives 2000–2020, which
   * equals the full range and becomes null; picking 2003 gives 2003–2020.
   */
  private fun applyFilter(filterRange: FilterDateRange, fullRange: FilterDateRange) {
    // A picked range equal to the full range means no date filter
    val pickedFilterRange = filterRange.withPickedYear().takeUnless { input -> input == fullRange }

    events.accept(
      FilterAction.Apply(filterState.copy(newFilterDateRange = pickedFilterRange))
    )
    dismiss()
  }

  /**
   * Replaces only the edited bound with the picker's current year.
   */
  private fun FilterDateRange.withPickedYear(): FilterDateRange {
    val year = getPickedYear()
    return if (startRange) copy(start = year) else copy(end = year)
  }

  private fun setBoundaryRange(filterRange: FilterDateRange) {
    val start = filterRange.start
    val end = filterRange.end
    require(start is DateValue.Year)
    require(end is DateValue.Year)
    boundaryRange = FilterDateRange(start, end)
  }

  /**
   * Both ends must be years; otherwise the mismatch is reported and selectedRange is left as it
   * was.
   */
  private fun setSelectedRange(selectedFilterRange: FilterDateRange?) {
    val start = selectedFilterRange?.start
    val end = selectedFilterRange?.end
    selectedRange = if (selectedFilterRange == null) null
    else if (start is DateValue.Year && end is DateValue.Year) FilterDateRange(start, end)
    else {
      CoroutineErrors.report("Selected Filter Range is not FilterDate.YearMonth")
      return
    }
  }

  /**
   * Also reached by an outside touch, since onCreateView enables canceling on touch outside.
   */
  override fun onCancel(dialog: DialogInterface) {
    super.onCancel(dialog)
    events.accept(FilterAction.Dismiss)
  }

  /**
   * Every dismissal emits Dismiss, including the ones from the apply and cancel buttons.
   */
  override fun dismiss() {
    super.dismiss()
    events.accept(FilterAction.Dismiss)
  }

  companion object {
    private const val ArgFilterDateRangePickerDialog = "argFilterDateRangePickerDialog"
    private const val ArgStartRangeDateRangePickerDialog = "argStartRangeDateRangePickerDialog"
    private const val ArgTitleDateRangePickerDialog = "argTitleDateRangePickerDialog"
    private const val PickerSelectedYear = "argYearValuePickerDateValue"
  }
}
