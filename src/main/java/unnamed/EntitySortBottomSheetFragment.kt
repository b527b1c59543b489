/*
 * Shows a bottom sheet with a title and one row per sort option read from the fragment arguments,
 * marking the currently selected option. Clicks and dismissal are published on two subjects that
 * observeSelections merges into one read-only stream. onCreate sets the style and onCreateDialog
 * adds a show listener that rounds the sheet's top corners. onCreateView stores the binding until
 * onDestroyView clears it, and onViewCreated and addSortItemView do nothing without it. Clicking a
 * row emits the choice and then dismisses, so subscribers also receive a Dismissed event after it.
 */
package unnamed

import android.app.Dialog
import android.content.DialogInterface
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.shape.MaterialShapeDrawable
import com.google.android.material.shape.ShapeAppearanceModel
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

class EntitySortBottomSheetFragment : BaseBottomSheetDialog() {

    var binding: EntitySortDialogBinding? = null
    val selectionSubject: PublishSubject<EntitySortEvent> = PublishSubject.create()
    val dismissSubject: PublishSubject<EntitySortEvent> = PublishSubject.create()

    override val dialogStyle: Int
        get() = R.dimen.entity_bottom_sheet_width

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(
            DialogFragment.STYLE_NORMAL, StyleResourceIds.BrowseEntityBottomSheet
        )
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return (super.onCreateDialog(savedInstanceState) as BottomSheetDialog).apply {
            // Runs each time the dialog is shown, reapplying the rounded background.
            setOnShowListener { di: DialogInterface -> onSheetShown(this, di) }
        }
    }

    private fun onSheetShown(dialog: BottomSheetDialog, di: DialogInterface) {
        this.applyRoundedCorners(dialog)
    }

    private fun applyRoundedCorners(dialog: BottomSheetDialog) {
        // If the sheet container is not found, its background is left unchanged.
        val bottomSheet = dialog.findViewById<View>(IdResources.design_bottom_sheet) ?: return
        val cornerRadius = dialog.context.resources.getDimension(R.dimen.entity_bottom_sheet_corner_radius)
        // Only the top-left and top-right corners get the radius; the bottom corners keep the
        // builder's default.
        val shapeModel = ShapeAppearanceModel.builder()
            .setTopLeftCorner(0, cornerRadius).setTopRightCorner(0, cornerRadius).build()
        bottomSheet.background = MaterialShapeDrawable(shapeModel)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return EntitySortDialogBinding.inflate(inflater, container, false).also {
            binding = it
        }.layout
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // With no binding or no arguments, the sheet stays without a title or rows.
        val binding = binding ?: return
        val arguments = arguments ?: return
        binding.sortTitle.text = getString(arguments.getInt("ARGUMENT_FRAGMENT_ENTITY_SORT_TITLE"))

        val selectedSortItem: PagingParams? =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                arguments.getParcelable("ARGUMENT_FRAGMENT_ENTITY_SORT_SELECTED_ITEM", PagingParams::class.java)
            } else {
                arguments.getParcelable("ARGUMENT_FRAGMENT_ENTITY_SORT_SELECTED_ITEM")
            }
        val sortOptions: ArrayList<PagingParams>? =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                arguments.getParcelableArrayList("ARGUMENT_FRAGMENT_ENTITY_SORT_ITEMS", PagingParams::class.java)
            } else {
                arguments.getParcelableArrayList("ARGUMENT_FRAGMENT_ENTITY_SORT_ITEMS")
            }
        // Without a selected item no rows are added, even when options exist; a missing options
        // list also adds none.
        if (selectedSortItem == null) return
        sortOptions?.forEach { item ->
            addSortItemView(item, selectedSortItem)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        dismissSubject.onNext(EntitySortEvent.Dismissed)
    }

    fun observeSelections(): Observable<EntitySortEvent> {
        // hide() stops callers from casting back to the subjects and pushing events themselves.
        return selectionSubject.mergeWith(dismissSubject).hide()
    }

    fun addSortItemView(sortItem: PagingParams, selectedSortItem: PagingParams) {
        val binding = binding ?: return
        // A new ResourceStrings and SortOptionBinder are created for every row.
        val resourceStrings = ResourceStrings(this.requireActivity().application)
        val view = SortOptionBinder(resourceStrings, LayoutInflater.from(requireContext()), binding.layout)
            .bind(sortItem, selectedSortItem)
        binding.sortItemList.addView(view)
        view.setOnClickListener { onSortItemClicked(sortItem, it) }
    }

    private fun onSortItemClicked(sortItem: PagingParams, view: View) {
        // Emitted before dismiss(), so the selection reaches subscribers ahead of the Dismissed
        // event.
        selectionSubject.onNext(EntitySortEvent.SortItemClicked(sortItem))
        dismiss()
    }
}
