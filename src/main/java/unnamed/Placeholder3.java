/*
 * Declares no members, adding nothing beyond what SignalListener provides.
 */
package unnamed;

public final class Placeholder3 implements SignalListener {
}
