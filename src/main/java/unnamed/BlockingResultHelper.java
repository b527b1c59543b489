/*
 * Unwraps a holder's result as Dimens, passing it through Preconditions3.checkNotNull before the
 * cast.
 */
package unnamed;

public abstract class BlockingResultHelper implements Factory2 {
    public static Dimens getDimens(ResultHolder2 resultHolder2) {
        return (Dimens) Preconditions3.checkNotNull(resultHolder2.getResult());
    }
}
