package unnamed

import android.os.Looper
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject
import java.util.concurrent.Executor
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ReactiveListAdapterTest {
    private val context = ApplicationProvider.getApplicationContext<android.content.Context>()

    /** Shows a string entry; a bound entry emits what is sent on [taps] under its own text. */
    private class TextItem : Item<SourceParams, String>(SourceParams::class.java) {
        val taps = PublishSubject.create<String>()
        override val layoutId = android.R.layout.simple_list_item_1
        override fun createHolder(view: View) = SourceParams(view)
        override fun SourceParams.bind(item: String): Observable<*> {
            (itemView as TextView).text = item
            return taps.filter { it == item }
        }
    }

    private val byKey = object : DiffUtil.ItemCallback<KeyedSource>() {
        override fun areItemsTheSame(a: KeyedSource, b: KeyedSource) = a.key == b.key
        override fun areContentsTheSame(a: KeyedSource, b: KeyedSource) = a.key == b.key
    }

    private fun adapterOf(item: TextItem, vararg keys: String) =
        ReactiveListAdapter(setOf(item), byKey, Executor { it.run() }).apply {
            submitList(keys.map { KeyedSource(it, item) })
            shadowOf(Looper.getMainLooper()).idle()
        }

    @Test
    fun aListShowsEachEntryByItsBinderAndForwardsItsEvents() {
        val item = TextItem()
        val adapter = adapterOf(item, "first", "second")
        val events = adapter.itemEvents().test()
        val list = RecyclerView(context).apply {
            layoutManager = LinearLayoutManager(context)
            this.adapter = adapter
            measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY))
            layout(0, 0, 480, 800)
        }

        assertEquals(listOf("first", "second"), (0 until list.childCount).map { (list.getChildAt(it) as TextView).text.toString() })
        item.taps.onNext("second")
        events.assertValues("second")
    }

    @Test
    fun aHolderBoundAgainForwardsOnlyItsNewEntry() {
        val item = TextItem()
        val adapter = adapterOf(item, "first", "second")
        val events = adapter.itemEvents().test()
        val holder = adapter.onCreateViewHolder(FrameLayout(context), item.viewType)

        adapter.onBindViewHolder(holder, 0)
        adapter.onBindViewHolder(holder, 1)
        item.taps.onNext("first")
        item.taps.onNext("second")

        events.assertValues("second")
    }

    @Test
    fun aViewTypeNoBinderHasIsRefused() {
        val adapter = adapterOf(TextItem())
        val error = assertThrows(IllegalStateException::class.java) {
            adapter.onCreateViewHolder(FrameLayout(context), 42)
        }
        assertEquals("Cannot create ViewHolder for unregistered type: 42", error.message)
    }
}
