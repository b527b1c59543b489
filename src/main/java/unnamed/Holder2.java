/*
 * Pairs a PrimaryPart with a SecondaryPart; createDefault builds one from a new PrimaryPart and a
 * DefaultSecondaryPart.
 */
package unnamed;

public final class Holder2 {

    public final PrimaryPart first;
    public final SecondaryPart second;

    public Holder2(PrimaryPart first, SecondaryPart second) {
        this.first = first;
        this.second = second;
    }

    public static Holder2 createDefault() {
        return new Holder2(new PrimaryPart(), new DefaultSecondaryPart());
    }
}
