package unnamed;

/** The dialog a settings item of type Dialog opens; no caller reads its contents yet. */
public final class DialogInformation2 {
}
