package unnamed;

/**
 * The content LabeledValue keeps under its title; written from it with no members, as no file calls any.
 */
public interface LabelContent {
}
