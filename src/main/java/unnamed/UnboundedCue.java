/*
 * Cue that passes false to the CueBase constructor and adds nothing else.
 */
package unnamed;

public final class UnboundedCue extends CueBase {
    public UnboundedCue() {
        super(false);
    }
}
