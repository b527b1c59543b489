/*
 * Shows a dialog with year and month number pickers that set either the start or the end of a
 * year-month date range filter, and reports the result through the actions relay. onCreate reads
 * three things from the arguments: the filter state, which end is being edited, and the title.
 * onViewCreated then calls refreshPickers, which sets the limits of both pickers and binds their
 * listeners. Each picker change runs updatePickerRange again, so the allowed months follow the
 * chosen year. Apply emits a new Filter3.State, and both dismiss and cancel emit Dismiss.
 */
package unnamed

import com.jakewharton.rxrelay2.PublishRelay

import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.NumberPicker
import androidx.fragment.app.DialogFragment
import java.util.Calendar
import java.util.Locale
import unnamed.DateValue.YearMonth

class DateRangePickerDialog : DialogFragment() {
    private lateinit var binding:DateRangeBinding
    private lateinit var filterState: Filter3.State
    /**
     * Available range taken from the filter; initBoundaryRange accepts it only when both ends are
     * YearMonth.
     */
    private lateinit var boundaryRange: FilterDateRange
    /**
     * Current selection with YearMonth ends, or null when nothing is selected or when
     * setSelectedRange rejected it.
     */
    private var selectedRange: FilterDateRange? = null

    private lateinit var dialogTitle: String
    /**
     * True when the dialog edits the range start and false for the end; it decides which end
     * applySelection replaces and which end refreshPickers starts from.
     */
    private var startRange: Boolean = false

    /**
     * Apply is emitted before dismiss emits Dismiss, so the first value on the relay is Apply only
     * when the apply button was pressed.
     */
    val actions: PublishRelay<FilterAction> = PublishRelay.create()
    /**
     * Year and month restored from saved state; while it equals DefaultDates.get(),
     * applyPickedDate leaves the pickers at their computed position.
     */
    private var pickedDate: DateValue.YearMonth = DefaultDates.get()

    override fun dismiss() {
        super.dismiss()
        actions.accept(FilterAction.Dismiss)
    }

    private fun applySelection(currentRange: FilterDateRange): FilterDateRange {
        val picked = readPickedDate()
        return if (startRange) currentRange.copy(start = picked) else currentRange.copy(end = picked)
    }

    /**
     * Calendar months are zero-based while YearMonth months run from 1 to 12, so month 3 becomes
     * Calendar index 2; day 1 keeps the date valid in every month.
     */
    private fun calendarFor(date: YearMonth) = Calendar.getInstance()
        .apply {
            set(Calendar.YEAR, date.year)
            set(Calendar.MONTH, date.month - 1)
            set(Calendar.DAY_OF_MONTH, 1)
        }

    private fun readPickedDate() = YearMonth(
        binding.yearPicker.value,
        binding.monthPicker.value
    )

    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        actions.accept(FilterAction.Dismiss)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.DatePickerDialog)
        arguments?.let { argsBundle ->
            filterState = argsBundle.getParcelableCompat(
                "argFilterDateRangePickerDialog",
                Filter3.State::class.java
            )
                ?: fail("Missing attribute argFilterDateRangePickerDialog").run { return }
            startRange = argsBundle.getBoolean("argStartRangeDateRangePickerDialog")
            @Suppress("NULLABILITY_MISMATCH_BASED_ON_JAVA_ANNOTATIONS")
            dialogTitle = argsBundle.getString("argTitleDateRangePickerDialog")
                ?: fail("Missing attribute argTitleDateRangePickerDialog").run { return }
            initBoundaryRange(filterState.dateFilter.availableRange)
            setSelectedRange(filterState.selectedRange)
        }

        savedInstanceState?.getParcelableCompat(
            "argYearValuePickerDateValue",
            YearMonth::class.java
        )?.let { pickedDate = it }

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DateRangeBinding.inflate(inflater, container, false)
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog?.window?.setLayout(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        dialog?.window?.setGravity(Gravity.CENTER)
        dialog?.setCanceledOnTouchOutside(true)
        return binding.root
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // State can be saved before onCreateView has run, and reading the pickers through an
        // uninitialized lateinit binding would throw.
        if (::binding.isInitialized) {
            outState.putParcelable(
                "argYearValuePickerDateValue",
                YearMonth(binding.yearPicker.value, binding.monthPicker.value)
            )
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val yrPicker = binding.numberPicker
        binding.titleText.text = dialogTitle
        yrPicker.disableSoftInput()
        refreshPickers()
    }

    /**
     * Single of the first action: Apply when the user applied, otherwise Dismiss.
     */
    fun firstState() = actions.firstOrError()

    private fun refreshPickers() {
        val range = (if (startRange) boundaryRange.start else boundaryRange.end) as YearMonth

        // With a selection, the edited end starts at its selected value and the other end bounds
        // it. Editing the start over a boundary of 2020-01..2023-12 with a selection of
        // 2021-05..2022-02 limits the pickers to 2020-01..2022-02, so the start cannot pass the
        // selected end.
        val (pickedPickerDate, pickerRange) = when (val selected = selectedRange) {
            null -> range to boundaryRange
            else -> when (startRange) {
                true -> (selected.start as YearMonth) to boundaryRange.copy(end = selected.end)
                else -> (selected.end as YearMonth) to boundaryRange.copy(start = selected.start)
            }
        }

        updatePickerRange(pickerRange, pickedPickerDate)
        bindListeners(
            pickerRange = pickerRange,
            initialRange = boundaryRange,
            selectedRange = selectedRange
        )

        // Runs last so that a date restored from saved state replaces the computed starting date.
        applyPickedDate(pickerRange)
    }

    private fun initBoundaryRange(range: FilterDateRange) {
        val (start, end) = range
        if (!((start is YearMonth) && (end is YearMonth))) {
            return fail("Failed requirement.")
        }
        boundaryRange = FilterDateRange(start, end)


    }

    private fun applyPickedDate(pickerRange: FilterDateRange) {
        if (pickedDate != DefaultDates.get()) {
            updatePickerRange(
                range = pickerRange,
                currentDate = pickedDate
            )
        }
    }


    private fun NumberPicker.fillMonthNames(
        year: Int,
        minMonth: Int,
        maxMonth: Int,
    ) {
        val calendar = Calendar.getInstance().apply {
            set(Calendar.YEAR, year)
        }

        displayedValues = (minMonth..maxMonth).map {
            calendar.set(Calendar.MONTH, it - 1)
            // Resets the day before reading the name, so a lenient Calendar does not roll a day
            // such as the 31st into the next month when the month is shorter.
            calendar.set(Calendar.DAY_OF_MONTH, calendar.getMinimum(Calendar.DAY_OF_MONTH))
            calendar.getDisplayName(Calendar.MONTH, Calendar.LONG, Locale.US)
        }
            .toTypedArray()
    }

    private fun setupMonthPicker(range: FilterDateRange, currentDate: YearMonth) {
        with(binding.monthPicker) {
            val calendar = calendarFor(currentDate)
            // Starts from the calendar's full month span. The full list of names is filled before
            // the limits are narrowed, so the displayed names are never fewer than the min..max
            // span set below.
            var checkMinDate: Int = calendar.getActualMinimum(Calendar.MONTH) + 1
            var checkMaxDate: Int = calendar.getActualMaximum(Calendar.MONTH) + 1
            val yr: Int = calendar.get(Calendar.YEAR)

            this.fillMonthNames(yr, checkMinDate, checkMaxDate)

            // Only the boundary years restrict months. With a range of 2020-03..2022-08, year 2020
            // allows months 3..12, 2022 allows 1..8 and 2021 allows all twelve. These checks read
            // the yearPicker limits, so setupYearPicker must run first.
            if (yr == binding.yearPicker.minValue) {
                checkMinDate = (range.start as YearMonth).month
            }
            if (yr == binding.yearPicker.maxValue) {
                checkMaxDate = (range.end as YearMonth).month
            }

            minValue = checkMinDate
            maxValue = checkMaxDate
            fillMonthNames(
                year = yr,
                minMonth = checkMinDate,
                maxMonth = checkMaxDate
            )

            // Clamps the month into the allowed span: in the example above, month 1 of 2020
            // becomes 3 and month 11 of 2022 becomes 8.
            this.value = when {
                currentDate.month >= checkMinDate -> when {
                    currentDate.month > checkMaxDate -> checkMaxDate
                    else -> currentDate.month
                }
                else -> checkMinDate
            }
        }

    }

    private fun updatePickerRange(
        range: FilterDateRange,
        currentDate: YearMonth,
    ) {
        setupYearPicker(range, currentDate)
        setupMonthPicker(range, currentDate)
    }


    private fun setupYearPicker(range: FilterDateRange, currentDate: YearMonth) {
        with(binding.yearPicker) {
            minValue = (range.start as YearMonth).year
            maxValue = (range.end as YearMonth).year
            value = currentDate.year
        }

    }

    private fun setSelectedRange(selectedFilterRange: FilterDateRange?) {
        val start = selectedFilterRange?.start
        val end = selectedFilterRange?.end


        selectedRange = when {
            selectedFilterRange == null -> null
            else -> {
                // If either end is not YearMonth, the error is reported and the early return
                // leaves selectedRange at its previous value, which starts as null.
                if ((start is YearMonth) && (end is YearMonth)) {
                    FilterDateRange(start, end)
                } else {
                    CoroutineErrors.report("Selected Filter Range is not FilterDate.YearMonth")
                    return
                }

            }
        }
    }

    private fun bindListeners(
        pickerRange: FilterDateRange,
        initialRange: FilterDateRange,
        selectedRange: FilterDateRange?,
    ) {
        with(binding) {
            // Each change reads both pickers again and rebuilds the limits against the captured
            // pickerRange, so switching the year also clamps the month.
            yearPicker.setOnValueChangedListener { _, _, _ ->
                updatePickerRange(
                    range = pickerRange,
                    currentDate = readPickedDate()
                )
            }
            monthPicker.setOnValueChangedListener { _, _, _ ->
                updatePickerRange(
                    range = pickerRange,
                    currentDate = readPickedDate()
                )
            }

            applyButton.setOnClickListener {
                // With no selection, the edit is applied to the full boundary, so picking the
                // boundary value itself produces null below.
                val current = selectedRange ?: initialRange
                val applied = applySelection(current)
                // Picking the whole initial range clears the selection
                val selection = when (applied) {
                    initialRange -> null
                    else -> applied
                }
                val newState = filterState.copy(selectedRange = selection)
                actions.accept(FilterAction.Apply(newState))
                dismiss()
            }
            cancelButton.setOnClickListener {
                dismiss()
            }
        }
    }


}
