/*
 * Shows a themed modal alert in one of three layouts and reports button presses as a stream of
 * events. The nested Builder writes the dialog type, texts and cancelable flag into the fragment's
 * arguments Bundle. onCreateDialog reads those arguments back, inflates the layout for the type
 * and wires that layout's views. A positive press emits Confirmed and a negative press emits
 * Dismissed, each followed by dismissing the dialog. The download-size layout also records a
 * checkbox state that isChecked exposes.
 */
package unnamed

import android.annotation.SuppressLint
import android.app.Dialog
import android.os.Build
import android.os.Bundle
import android.view.View
import android.widget.CheckBox
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.view.ContextThemeWrapper
import androidx.fragment.app.DialogFragment
import com.google.android.material.button.MaterialButton
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

class ModalDialogFragment : DialogFragment() {

    /**
     * Changed only by the checkbox listener in bindCheckbox, so it stays false for layouts that do
     * not bind a checkbox.
     */
    private var checked: Boolean = false
    /**
     * Assigned in onCreateDialog from the arguments; being lateinit, reading it before that
     * throws.
     */
    lateinit var type: DialogType

    fun isChecked(): Boolean {
        return checked
    }

    private var cancelable: Boolean = false
    private var message: String? = null
    private var title: String? = null
    private var positiveText: String? = null
    private var negativeText: String? = null
    private var firstOption: String? = null
    private var secondOption: String? = null

    /**
     * A PublishSubject delivers only events emitted after subscription, so a caller must subscribe
     * before the user can press a button to see that press.
     */
    private val events = PublishSubject.create<DialogEvent>()
    fun observeEvents(): Observable<DialogEvent> = events.bind(this)

    @SuppressLint("InflateParams")
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // With null arguments every field keeps its default and type stays unset, so the later
        // getLayoutRes(type) call throws.
        arguments?.let { args ->
            val dialogType = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                args.getSerializable("dialog_type", DialogType::class.java)
            } else {
                args.getSerializable("dialog_type") as? DialogType
            }
            // A missing or mistyped dialog_type throws a NullPointerException here.
            type = dialogType!!

            cancelable = args.getBoolean("dialog_cancelable")
            message = args.getString("dialog_message")
            title = args.getString("dialog_title")
            positiveText = args.getString("dialog_positive_text")
            negativeText = args.getString("dialog_negative_text")
            firstOption = args.getString("dialog_first_option")
            secondOption = args.getString("dialog_second_option")
        }

        val contextThemeWrapper =
            ContextThemeWrapper(activity, R.style.ThemeOverlayDtci_AlertDialogTheme)

        // Inflated with a null parent because the view is handed to the dialog builder rather than
        // attached to a container.
        val contentView = layoutInflater
            .cloneInContext(contextThemeWrapper)
            .inflate(getLayoutRes(type), null)

        val dialog = createDialog(contextThemeWrapper, contentView)
        // DialogFragment applies its own isCancelable to the dialog it shows, so it is set to the
        // same value given to the builder to keep the two from disagreeing.
        isCancelable = cancelable

        // Each setup binds a fixed set of view ids with force-unwrapped lookups, so a layout
        // lacking one of those ids throws.
        when (type) {
            DialogType.INFORMATION -> {
                setupInformation(dialog, contentView)
            }

            DialogType.DOWNLOAD_SIZE -> {
                setupDownloadSize(dialog, contentView)
            }

            DialogType.CONFIRMATION -> {
                setupConfirmation(dialog, contentView)
            }
        }

        return dialog
    }

    /**
     * The negative button here is hidden when no negative text was given, unlike the download-size
     * dialog.
     */
    private fun setupConfirmation(dialog: Dialog, contentView: View) {
        bindPositiveButton(dialog, contentView)
        bindOptionalNegativeButton(dialog, contentView)
        bindMessage(contentView)
        bindTitle(contentView)
    }

    /**
     * The negative button always stays visible and emits Dismissed, keeping its layout text when
     * negativeText is null.
     */
    private fun setupDownloadSize(dialog: Dialog, contentView: View) {
        bindPositiveButton(dialog, contentView)
        bindNegativeButton(dialog, contentView)
        bindCheckbox(contentView)
    }

    private fun setupInformation(dialog: Dialog, contentView: View) {
        bindTitle(contentView)
        bindMessage(contentView)
        bindPositiveButton(dialog, contentView)
    }

    /**
     * The builder's setCancelable and setCanceledOnTouchOutside both take the same flag, so a
     * non-cancelable dialog also ignores touches outside it.
     */
    private fun createDialog(
        contextThemeWrapper: ContextThemeWrapper,
        contentView: View,
    ): AlertDialog {
        val alertDialog = ThemedDialogBuilder(
            context = contextThemeWrapper,
            resId = R.style.ThemeOverlayDtci_AlertDialogTheme
        ).setView(contentView).setTitleRes(0).setIconRes(0).setCancelable(cancelable).create()

        alertDialog.setCanceledOnTouchOutside(cancelable)
        alertDialog.setWidth(Dimens.alert_modal_width)
        return alertDialog
    }

    private fun getLayoutRes(type: DialogType) = when (type) {
        DialogType.INFORMATION -> R.layout.modal_information
        DialogType.DOWNLOAD_SIZE -> R.layout.modal_data_download
        DialogType.CONFIRMATION -> R.layout.modal_confirmation
    }

    /**
     * The listener copies each change into checked, so the stored value is current whenever a
     * button later emits its event.
     */
    private fun bindCheckbox(contentView: View) {
        val checkbox: CheckBox = contentView.findViewById(R.id.checkbox)!!

        checkbox.setOnCheckedChangeListener { _, isChecked ->
            checked = isChecked
        }
    }

    /**
     * The local TextView shadows the message property, hence this.message is passed to
     * setTextOrHide.
     */
    private fun bindMessage(contentView: View) {
        val message: TextView = contentView.findViewById(R.id.confirmationMessage)!!
        message.setTextOrHide(this.message)
    }

    private fun bindTitle(contentView: View) {
        val title: TextView = contentView.findViewById(R.id.confirmationTitle)!!
        title.setTextOrHide(this.title)
    }

    private fun bindNegativeButton(dialog: Dialog, contentView: View) {
        val negative: MaterialButton = contentView.findViewById(R.id.negativeButton)!!

        negativeText?.run {
            negative.text = this
        }

        negative.setOnClickListener {
            events.onNext(DialogEvent.Dismissed)
            dialog.dismiss()
        }
    }

    /**
     * The click listener is attached only when text exists; with null text the button is GONE and
     * never emits an event.
     */
    private fun bindOptionalNegativeButton(dialog: Dialog, contentView: View) {
        val negative: MaterialButton = contentView.findViewById(R.id.negativeButton)!!

        negativeText?.let { text ->
            negative.visibility = View.VISIBLE
            negative.text = text
            negative.setOnClickListener {
                events.onNext(DialogEvent.Dismissed)
                dialog.dismiss()
            }
        } ?: run {
            negative.visibility = View.GONE
        }
    }

    /**
     * When positiveText is null the button keeps whatever text its layout defines.
     */
    private fun bindPositiveButton(dialog: Dialog, contentView: View) {
        val positive: MaterialButton = contentView.findViewById(R.id.positiveButton)!!

        positiveText?.run {
            positive.text = this
        }

        positive.setOnClickListener {
            events.onNext(DialogEvent.Confirmed)
            dialog.dismiss()
        }
    }

    /**
     * firstOption and secondOption have no setters here, so build stores them as null.
     */
    class Builder {
        private var type: DialogType? = null
        private var positiveText: String? = null
        private var negativeText: String? = null
        private var title: String? = null
        private var message: String? = null
        private var firstOption: String? = null
        private var secondOption: String? = null
        private var cancelable: Boolean = false

        fun setType(type: DialogType) = apply { this.type = type }

        fun setCancelable(cancelable: Boolean) = apply { this.cancelable = cancelable }

        fun setPositiveText(positiveText: String) = apply { this.positiveText = positiveText }

        fun setNegativeText(negativeText: String?) = apply { this.negativeText = negativeText }

        fun setMessage(message: String?) = apply { this.message = message }

        fun setTitle(title: String?) = apply { this.title = title }


        /**
         * Without a type it calls fail and then returns null; otherwise each value is stored under
         * the same keys that onCreateDialog reads.
         */
        fun build(): ModalDialogFragment? {
            if (type == null) {
                fail("Setting a Type is mandatory to build a ModalDialogFragment")
                return null
            }

            val fragment = ModalDialogFragment()
            // Arguments are restored when the fragment is recreated, so values travel through the
            // Bundle instead of constructor parameters.
            val bundle = Bundle().apply {
                putSerializable("dialog_type", type)
                putBoolean("dialog_cancelable", cancelable)
                putString("dialog_positive_text", positiveText)
                putString("dialog_negative_text", negativeText)
                putString("dialog_message", message)
                putString("dialog_title", title)
                putString("dialog_first_option", firstOption)
                putString("dialog_second_option", secondOption)
            }
            fragment.arguments = bundle
            return fragment
        }
    }
}
