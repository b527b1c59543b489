/*
 * Shows a titled grid of photos in a bottom-sheet dialog that expands to full height when shown
 * and scrolls to a chosen photo, reporting taps and dismissal as intents. The caller must call
 * setAdapters before showPhotos, because showPhotos reads the adapter and delegate fields.
 * updateGrid binds only once both the view and the adapter exist, so it runs from both
 * onCreateView and showPhotos, whichever comes later. Adapter actions flow into cardTapEvents, and
 * intents() turns taps into MoveTo and merges them with Dismiss events.
 */
package unnamed

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import io.reactivex.subjects.PublishSubject

/** Displays the photos passed to [showPhotos] in a grid inside a bottom sheet dialog. */
class ImageGalleryDialog : BaseBottomSheetDialog() {
  private val gridViewWidth: Int = GalleryDimens.grid_view_width

  /**
   * Relays every adapter action, including its error and completion; intents() keeps only tap
   * events.
   */
  private val cardTapEvents: PublishSubject<Any> = PublishSubject.create()
  private val dismissEvents = PublishSubject.create<ImageGalleryIntent>()

  private var title: String = ""
  private lateinit var items: List<PinwheelDataItem>
  /**
   * Position that onViewCreated scrolls to; stays 0 unless showPhotos sets it first.
   */
  private var selectedImageIndex: Int = 0

  /**
   * Non-null only between onCreateView and onDestroyView.
   */
  private var binding: ImageGridGalleryBinding? = null
  /**
   * Replaced on each updateGrid and disposed in onDestroyView, so at most one subscription feeds
   * cardTapEvents.
   */
  private var actionsDisposable: Disposable? = null

  private lateinit var gridAdapter: ModuleListAdapter
  private lateinit var adapterDelegate: ClassMap

  override val dialogStyle = gridViewWidth

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    // Runs in onCreate, before onCreateDialog builds the dialog, so the theme applies to it.
    setStyle(DialogFragment.STYLE_NORMAL, StyleResourceIds4.GridGalleryTheme)
  }

  override fun onCreateDialog(savedInstanceState: Bundle?): Dialog = super.onCreateDialog(savedInstanceState).apply {
    // Expansion waits for show, when the sheet view can be found in the dialog.
    setOnShowListener { expandBottomSheet(it as BottomSheetDialog) }
  }

  override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
    val binding = ImageGridGalleryBinding.inflate(inflater, container, false).also { this.binding = it }
    binding.galleryGridView.apply {
      layoutManager = GridLayoutManager(
        this@ImageGalleryDialog.context,
        this@ImageGalleryDialog.resources.getInteger(DimenResIds.grid_gallery_columns),
      )
      addItemDecoration(SpacingItemDecoration(requireContext(), GalleryDimens.grid_item_decorator_size))
    }
    // Covers the case where showPhotos ran before this view existed.
    updateGrid()
    return binding.root
  }

  override fun onDestroyView() {
    super.onDestroyView()
    binding = null
    actionsDisposable?.dispose()
    actionsDisposable = null
  }

  override fun onDismiss(dialog: DialogInterface) {
    // Sent before the superclass call. A photo tap also ends here, because the tap handler
    // dismisses the dialog.
    dismissEvents.onNext(ImageGalleryIntent.Dismiss)
    super.onDismiss(dialog)
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    scrollToSelected()
  }

  private fun updateGrid() {
    val binding = binding ?: return
    // Nothing is bound until setAdapters has run.
    if (!::gridAdapter.isInitialized) return
    binding.gridTitleView.text = title
    binding.galleryGridView.apply {
      adapter = gridAdapter
    }
    // Without this, repeated calls would forward each adapter action more than once.
    actionsDisposable?.dispose()
    // The adapter hands on card events under its item type, so they are passed on untyped.
    actionsDisposable = gridAdapter.actions().cast(Any::class.java).subscribe(
      { cardTapEvents.onNext(it) },
      { cardTapEvents.onError(it) },
      { cardTapEvents.onComplete() },
    )
  }

  /**
   * Manually scroll window to the selected image
   */
  private fun scrollToSelected() {
    val smoothScroller: RecyclerView.SmoothScroller = object : LinearSmoothScroller(context) {
      override fun getVerticalSnapPreference(): Int = SNAP_TO_START
      // Scroll to the selected image almost instantly
      override fun calculateTimeForScrolling(dx: Int): Int = 1
    }
    smoothScroller.targetPosition = selectedImageIndex
    // Does nothing when there is no view or layout manager yet.
    binding?.galleryGridView?.layoutManager?.startSmoothScroll(smoothScroller)
  }

  fun intents(): Observable<ImageGalleryIntent> =
    cardTapEvents
      .ofType(PinwheelCardEvent.CardTappedEvent::class.java)
      .map(::selectedImageEventBuilder)
      .mergeWith(dismissEvents.hide())

  fun setAdapters(
    gridAdapter: ModuleListAdapter,
    adapterDelegate: ClassMap,
  ) {
    // The first call wins, and later adapters are ignored.
    if (!::gridAdapter.isInitialized) {
      this.gridAdapter = gridAdapter
      this.adapterDelegate = adapterDelegate
    }
  }

  private fun selectedImageEventBuilder(event: PinwheelCardEvent.CardTappedEvent): ImageGalleryIntent {
    // Throws ClassCastException if the payload is any other type.
    val photoCard = event.payload as GalleryPhotoCardData
    // Matches by equality of data and yields -1 when nothing matches; tapping the third photo
    // gives MoveTo(2).
    val selectedIndex = this.items.indexOfFirst { it.data == photoCard }
    dismiss()
    return ImageGalleryIntent.MoveTo(selectedIndex)
  }

  fun showPhotos(title: String, photoList: List<PinwheelDataItem>, selectedImageIndex: Int) {
    this.title = title
    // Each item is rewrapped with the delegate for GalleryItemType. The !! throws if the ClassMap
    // has none.
    items = photoList.map {
      PinwheelDataItem(it.data, adapterDelegate.getDelegate(GalleryItemType::class.java)!!)
    }
    this.selectedImageIndex = selectedImageIndex
    updateGrid()
    gridAdapter.submitList(items)
  }

}

/** Makes the bottom sheet fill the screen height when the dialog is shown. */
private fun expandBottomSheet(dialog: BottomSheetDialog) {
  // Throws if the sheet view is missing or is not a FrameLayout.
  val bottomSheet = dialog.findViewById<View>(BottomSheetIds.design_bottom_sheet)!! as FrameLayout
  val behavior = BottomSheetBehavior.from(bottomSheet)
  val layoutParams = bottomSheet.layoutParams
  layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
  bottomSheet.layoutParams = layoutParams
  behavior.state = 3
}
