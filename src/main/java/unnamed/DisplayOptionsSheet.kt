/*
 * Shows a list of display options in a bottom sheet and offers two event streams: option clicks
 * from the adapter and dismissal intents from the sheet. After the view is created, the recycler
 * gets the sheet's adapter, and the options are read from the fragment arguments, mapped to list
 * items and submitted to that adapter. When the dialog is shown, its sheet view gets a state
 * callback, so collapsing or hiding the sheet, cancelling the dialog, and calling dismiss each
 * push a dismissal intent.
 */
package unnamed

import android.content.DialogInterface
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

internal class DisplayOptionsSheet : BaseBottomSheetDialog() {

    /**
     * A PublishSubject emits only to current subscribers, so dismissals pushed before anyone
     * subscribes are lost.
     */
    private val intentSubject = PublishSubject.create<Intent>()
    /**
     * One adapter is built with the fragment and later bound to the recycler in setupRecycler; its
     * events back optionClicks.
     */
    private val adapter =
        OptionsListAdapter(1, emptySet(), OptionDiffCallback())
    private val sheetWidth = DimenRes.bottom_sheet_width

    override fun getTheme(): Int = StyleIds3.ThemeOverlay_ComponentFeedOverflow

    override fun getDialogStyle(): Int = sheetWidth

    override fun onCreateDialog(savedInstanceState: Bundle?): BottomSheetDialog =
        createSheetDialog(savedInstanceState)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The view is not attached to the container here; the fragment framework adds the returned
        // view itself.
        return inflater.inflate(LayoutIds.fragment_component_feed_overflow, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = SheetLayoutBinding.bind(view)
        binding.title.text = context?.resources?.getString(StringResourceIds17.display_options)
        setupRecycler(binding)
        // Options always come from the arguments, so a missing bundle or key shows an empty list.
        loadOptionsFromArguments()
    }

    fun optionClicks(): Observable<Intent> =
        adapter.events().hide()

    /**
     * hide() returns a plain Observable, so callers can subscribe but cannot push intents into the
     * subject.
     */
    fun intents(): Observable<Intent> =
        intentSubject.hide()

    private fun createSheetDialog(savedInstanceState: Bundle?): BottomSheetDialog {
        val dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        // The second argument animates the move to the peek height read from resources.
        dialog.behavior.setPeekHeight(
            dialog.context.resources.getDimensionPixelSize(DimenRes.overflow_peek_height),
            true,
        )
        // The sheet container is looked up only after the dialog is shown, in onSheetShown.
        dialog.setOnShowListener { di -> onSheetShown(dialog, this, di) }
        return dialog
    }

    fun loadOptionsFromArguments() {
        val args = arguments
        // The typed overload only exists from API 33 on.
        val options = if (args != null) {
            if (Build.VERSION.SDK_INT >= 33) {
                args.getParcelableArrayList("ARGUMENT_DISPLAY_OPTIONS", DisplayOptionItem::class.java)
            } else {
                args.getParcelableArrayList<DisplayOptionItem>("ARGUMENT_DISPLAY_OPTIONS")
            }
        } else {
            null
        }
        // A null result, from missing arguments or a missing key, becomes an empty list.
        submitOptions(options.orEmpty())
    }

    fun submitOptions(displayOptionItems: List<DisplayOptionItem>) {
        // The same detail metadata is attached to every item built below.
        val mappings = DisplayOptionMapper.componentDetail()
        val listItems = toListItems(displayOptionItems, mappings)
        adapter.submitList(listItems)
    }

    fun toListItems(
        items: List<DisplayOptionItem>,
        componentDetailMetadata: ComponentDetail,
    ): List<BindableItem<*>> =
        items.map {
            // Each option is wrapped as a successful feed result and mapped together with this
            // sheet's adapter.
            DisplayOptionMapper.toListItem(
                ContentItem2(
                    componentDetailMetadata,
                    ComponentData.FeedResultSuccess(it),
                ),
                adapter,
            )
        }

    fun setupRecycler(binding: SheetLayoutBinding) {
        binding.recyclerView.run {
            // Inside run, a bare adapter means the RecyclerView property, so the sheet's field
            // needs the qualified this.
            adapter = this@DisplayOptionsSheet.adapter
            setHasFixedSize(true)
            // getDimension gives pixels as a float and toInt drops the fraction, so 20.5 px
            // becomes 20.
            addItemDecoration(
                SpacingDecoration(
                    resources.getDimension(DimenRes.dp_8).toInt()
                )
            )
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        }
    }

    /**
     * A cancel, such as a back press or outside tap, emits its own dismissal intent; dismiss and
     * the state callback emit theirs separately, so subscribers may see repeats for one close.
     */
    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        dismissFromSheet()
    }

    override fun dismiss() {
        super.dismiss()
        dismissFromSheet()
    }

    fun dismissFromSheet() {
        intentSubject.onNext(Intent.SheetDismissedIntent)
    }

    /**
     * Holds the sheet so that state changes can reach dismissFromSheet.
     */
    private class SheetStateCallback(
        private val sheet: DisplayOptionsSheet,
    ) : BottomSheetBehavior.BottomSheetCallback() {

        override fun onStateChanged(view: View, newState: Int) {
            // Collapsing or hiding the sheet counts as a dismissal.
            when (newState) {
                BottomSheetBehavior.STATE_HIDDEN,
                BottomSheetBehavior.STATE_COLLAPSED,
                -> sheet.dismissFromSheet()
            }
        }

        /**
         * Slide progress is ignored; the override is required by the abstract callback.
         */
        override fun onSlide(view: View, slideOffset: Float) {}
    }

    companion object {

        /**
         * If the sheet container view is not found by its id, behavior.y is never reached.
         */
        private fun onSheetShown(
            sheet: BottomSheetDialog,
            de: DisplayOptionsSheet,
            di: DialogInterface
        ) {
            val view: View? = sheet.findViewById(IdResources.design_bottom_sheet)
            view?.let { sheetView ->
                val behavior = BottomSheetBehavior.from(sheetView)
                behavior.y(SheetStateCallback(de))
            }
        }
    }
}
