package unnamed;

public abstract class CharMatcherBase extends MatcherBase {
    public final String description;

    public CharMatcherBase(String description) {
        // The description is the one supplied by the subclass.
        this.description = description;
    }

    /**
     * Every subclass prints its own description.
     */
    @Override
    public final String toString() {
        return this.description;
    }
}
