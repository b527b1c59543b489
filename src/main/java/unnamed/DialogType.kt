package unnamed

/** The kinds of ModalDialogFragment, each with its own layout; passed in the fragment's arguments. */
enum class DialogType {
    INFORMATION,
    DOWNLOAD_SIZE,
    CONFIRMATION,
}
