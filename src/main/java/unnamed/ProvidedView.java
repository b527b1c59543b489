package unnamed;

/**
 * The view a ViewProvider creates, with the callback it is created with; written from
 * ViewProvider with no members, as no file calls any.
 */
public interface ProvidedView {
    interface Callback {
    }
}
