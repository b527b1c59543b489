/*
 * Hands the stored AdBreakInfo to each ActionTarget given to accept; any other argument fails the
 * cast.
 */
package unnamed;

public final class ActionForwarder implements Consumer3 {
    public final AdBreakInfo target;

    public ActionForwarder(AdBreakInfo target) {
        this.target = target;
    }

    @Override
    public final void accept(Object object) {
        ((ActionTarget)object).receive(this.target);
    }
}
