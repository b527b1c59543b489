package unnamed;

/** Dimension resources of the modal dialogs (ModalDialogFragment). */
public final class Dimens {
    public static int alert_modal_width = R.dimen.alert_modal_width;
}
