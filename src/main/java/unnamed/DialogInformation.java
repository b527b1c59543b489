package unnamed;

/** The contact-support dialog of a settings item; no caller reads its contents yet. */
public final class DialogInformation {
}
