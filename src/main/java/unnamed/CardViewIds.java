package unnamed;

/** The ids of ConsentUiViewIds under the name its callers use. */
public abstract class CardViewIds extends ConsentUiViewIds {
}
