/*
 * Drives ReactiveListAdapter with the four filter binders inside a real RecyclerView under
 * Robolectric. shown() submits the entries, idles the main looper so the diff is applied, then
 * attaches the adapter and lays out the list so that rows exist as child views. Each test then
 * reads row views by id, clicks or reselects some of them, and compares the FilterEvents the
 * adapter emitted. The Video, Live and Published filters are fields shared by the tests, which
 * copy them to vary a selection.
 */
package unnamed

import android.content.Context
import android.os.Looper
import android.view.ContextThemeWrapper
import android.view.View
import android.widget.CheckBox
import android.widget.Spinner
import android.widget.TextView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import java.util.concurrent.Executor
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The filter menu's list: its four binders show the filters and send the menu's events. */
@RunWith(RobolectricTestRunner::class)
class FilterMenuListTest {
    /**
     * Rows are inflated with this themed context so that the theme attributes in their layouts
     * resolve.
     */
    private val context: Context = ContextThemeWrapper(
        ApplicationProvider.getApplicationContext(), com.google.android.material.R.style.Theme_Material3_Light
    )

    private val checkables = FilterItemBinderBase.FilterItemBinder()
    private val groups = FilterItemBinderBase.GroupItemBinder(ResourceStrings(context))
    private val years = FilterItemBinderBase.YearRangeItemBinder()
    private val dates = FilterItemBinderBase.DateRangeItemBinder()

    /**
     * Both callbacks compare only keys, so two entries with the same key count as unchanged even
     * when their filters differ.
     */
    private val byKey = object : DiffUtil.ItemCallback<KeyedSource>() {
        override fun areItemsTheSame(a: KeyedSource, b: KeyedSource) = a.key == b.key
        override fun areContentsTheSame(a: KeyedSource, b: KeyedSource) = a.key == b.key
    }

    private fun shown(vararg entries: KeyedSource): Pair<ReactiveListAdapter, RecyclerView> {
        // The direct Executor runs diffing on the calling thread. Together with the looper idle
        // below, this makes the submitted list complete before the adapter is attached.
        val adapter = ReactiveListAdapter(setOf(checkables, groups, years, dates), byKey, Executor { it.run() })
        adapter.submitList(entries.toList())
        shadowOf(Looper.getMainLooper()).idle()
        val list = RecyclerView(context).apply {
            layoutManager = LinearLayoutManager(context)
            this.adapter = adapter
        }
        // Layout is what creates the child rows. Without it, getChildAt returns null and row()
        // throws.
        layOut(list)
        return adapter to list
    }

    /**
     * The index is a child position, which matches the list position only while every row fits
     * inside the 480 by 1600 layout.
     */
    private fun RecyclerView.row(index: Int): View = getChildAt(index)!!

    private inline fun <reified V : View> View.find(id: Int): V = findViewById<V>(id)!!

    private fun layOut(list: RecyclerView) {
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(1600, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 480, 1600)
        // Idling after layout runs the work posted during it, such as spinner selection callbacks.
        shadowOf(Looper.getMainLooper()).idle()
    }

    private val video = Filter.Checkable(Filter.Option("Video"), isSelected = true)
    private val live = Filter.Checkable(Filter.Option("Live"), isSelected = true)
    /**
     * With selection = null nothing is chosen, and the date row shows the option's own bounds,
     * 2000 and 2020.
     */
    private val published = Filter.DateRange(
        Filter.DateRange.Option("Published", FilterDateRange(DateValue.Year(2000), DateValue.Year(2020))), selection = null
    )

    @Test
    fun theMenuShowsItsFiltersAndTheirTapsBecomeTheMenusResults() {
        val type = Filter.Group("Type", listOf(video, live))
        val (adapter, list) = shown(KeyedSource(video, checkables), KeyedSource(type, groups), KeyedSource(published, dates))
        // The subscription is made before any click, so both taps are captured.
        val events = adapter.itemEvents().test()

        val videoRow = list.row(0)
        assertEquals("Video", videoRow.find<TextView>(ViewIds.filterItemTitle).text.toString())
        assertTrue(videoRow.find<CheckBox>(ViewIds.filterCheckBox).isChecked)
        // Both members of the group are selected, so the row shows a count instead of a name.
        assertEquals("2 selected", list.row(1).find<TextView>(ViewIds.filterGroupSelections).text.toString())
        val dateRow = list.row(2)
        assertEquals("2000", dateRow.find<TextView>(ViewIds.filterDateStartSelection).text.toString())
        assertEquals("2020", dateRow.find<TextView>(ViewIds.filterDateEndSelection).text.toString())

        videoRow.performClick()
        // Tapping the end date text opens the picker for the end bound, which is why the event
        // carries isStartRange = false.
        dateRow.find<View>(ViewIds.filterDateEndSelection).performClick()

        events.assertValues(
            FilterEvent.FilterTapped(video),
            FilterEvent.OpenDatePickerDialog(DatePickerDialogData(published, isStartRange = false))
        )
        val mapper = ActionObservableMapper()
        // ActionObservableMapper turns the first event, the tap on Video, into a FilterToggled
        // result for the same filter.
        assertEquals(FilterResult.FilterToggled(video), mapper.observe(events.values()[0] as FilterEvent).blockingSingle())
    }

    @Test
    fun aGroupSummarisesOneChoiceByItselfAndALoneRangeByItsBounds() {
        // Only Video stays selected, so the group's summary is that one name. A group holding only
        // a date range is summarised by the range's bounds joined with " - ".
        val oneChosen = Filter.Group("Type", listOf(video, live.copy(isSelected = false)))
        val onlyDates = Filter.Group("Date", listOf(published))
        val (_, list) = shown(KeyedSource(oneChosen, groups), KeyedSource(onlyDates, groups))

        val first = list.row(0).find<TextView>(ViewIds.filterGroupSelections)
        val second = list.row(1).find<TextView>(ViewIds.filterGroupSelections)
        assertEquals("Video", first.text.toString())
        assertEquals(View.VISIBLE, first.visibility)
        assertEquals("2000 - 2020", second.text.toString())
    }

    @Test
    fun eachYearSpinnerStopsAtTheOtherEndAndTheFullBoundsAreNoSelection() {
        val range = Filter.YearRange(Filter.YearRange.Option(YearInterval(2000, 2005)), selection = YearInterval(2002, 2004))
        val (adapter, list) = shown(KeyedSource(range, years))
        val events = adapter.itemEvents().test()
        val start = list.row(0).find<Spinner>(ViewIds.filterYearStartSelection)
        val end = list.row(0).find<Spinner>(ViewIds.filterYearEndSelection)

        // Each spinner is limited by the other's current value. The start spinner runs from the
        // option's low bound to the current end (2000..2004), and the end spinner from the current
        // start to the high bound (2002..2005).
        assertEquals((2000..2004).toList(), (0 until start.adapter.count).map { start.adapter.getItem(it) })
        assertEquals((2002..2005).toList(), (0 until end.adapter.count).map { end.adapter.getItem(it) })
        assertEquals(2002, start.selectedItem)
        assertEquals(2004, end.selectedItem)

        // Index 0 of the start spinner is 2000 and index 3 of the end spinner is 2005, which are
        // the option's full bounds.
        start.setSelection(0)
        end.setSelection(3)
        start.requestLayout()
        end.requestLayout()
        // Laying out again runs the spinners' selection callbacks, and these emit the event.
        layOut(list)

        // A range widened to the full 2000..2005 bounds is reported with selection null, the same
        // as having no selection. Only the last event is checked.
        assertEquals(FilterEvent.FilterTapped(range.copy(selection = null)), events.values().last())
    }
}
