/*
 * Unwraps a holder's result as a ResolvedValue through Preconditions3.checkNotNull.
 */
package unnamed;

public abstract class AbstractValueResolver implements Factory2 {
	public static ResolvedValue resolveValue(ResultHolder2 holder) {
		return (ResolvedValue) Preconditions3.checkNotNull(holder.getResult());
	}
}
