package unnamed;

public abstract class ErrorUtils2 {

    /** Rethrows the exception if its owner is not the expected one. */
    public static final void checkSame(UserDataException e, Object expected) {
        if (e.owner != expected) {
            throw e;
        }
    }

}
