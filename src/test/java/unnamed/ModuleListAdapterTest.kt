/*
 * Binds two data items through ModuleListAdapter, with a ClassMap holding one text delegate, then
 * lays out the RecyclerView by hand. It checks that each row shows its item's text and that a
 * tap's item comes out of the adapter's actions stream.
 */
package unnamed

import android.view.View
import android.widget.TextView
import androidx.activity.ComponentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import io.reactivex.subjects.PublishSubject
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import android.os.Looper

@RunWith(RobolectricTestRunner::class)
class ModuleListAdapterTest {

    /** A delegate that shows its item's text and sends the item when tapped. */
    class TextDelegate : DelegateBindableViewHolderAdapter() {
        /**
         * simple_list_item_1's root is a TextView, which the cast in bindBinding relies on.
         */
        override val layoutId: Int = android.R.layout.simple_list_item_1

        /**
         * The binding just hands back the inflated view as its root.
         */
        override fun createBinding(view: View): ViewBinding = ViewBinding { view }

        @Suppress("UNCHECKED_CAST")
        override fun bindBinding(binding: ViewBinding, data: Any?, actions: PublishSubject<out Any>) {
            (binding.root as TextView).text = data.toString()
            // The tapped row's data is pushed into the shared subject. The cast lets any type
            // through, since the subject's declared type is a wildcard.
            binding.root.setOnClickListener { (actions as PublishSubject<Any>).onNext(data!!) }
        }
    }

    @Test
    fun itemsAreBoundByTheirDelegateAndTheirTapsComeOutOfTheAdapter() {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        val delegate = TextDelegate()
        val adapter = ModuleListAdapter(ClassMap(listOf(delegate)))
        val list = RecyclerView(activity).apply { layoutManager = LinearLayoutManager(activity) }
        activity.setContentView(list)
        list.adapter = adapter
        // Subscribed before the list is submitted, so no tap can be missed.
        val taps = adapter.actions().test()

        adapter.submitList(listOf(PinwheelDataItem("Notifications", delegate), PinwheelDataItem("Autoplay", delegate)))
        // Runs pending main-looper work so the submitted list reaches the adapter before layout.
        shadowOf(Looper.getMainLooper()).idle()
        // Measured and laid out by hand at 480 × 800 so both rows exist as children of the list.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 480, 800)

        assertEquals(listOf("Notifications", "Autoplay"), (0 until list.childCount).map { (list.getChildAt(it) as TextView).text.toString() })
        // Tapping the second row should emit only its item.
        list.getChildAt(1).performClick()
        // The delegate sends its own events through the adapter's subject, whatever their type.
        @Suppress("UNCHECKED_CAST")
        assertEquals(listOf("Autoplay"), taps.values() as List<Any?>)
    }
}
