/*
 * zza casts its argument to vqs and runs a dss task for it on r8t.e.
 */
package unnamed;

public final class ess implements a9t {
    public final fss a;

    public ess(fss owner) {
        this.a = owner;
    }

    @Override
    public final void zza(Object o) {
        vqs value = (vqs) o;
        r8t.e.execute(new dss(this, value));
    }
}
