package unnamed;

public abstract class CharMatcherBase extends MatcherBase {
    public final String description;

    public CharMatcherBase(String description) {
        // The argument is ignored; the description is always that of the none() matcher.
        this.description = "CharMatcher.none()";
    }

    /**
     * Every subclass prints the same fixed text.
     */
    @Override
    public final String toString() {
        return this.description;
    }
}
