package unnamed;

/**
 * What a BaseProvider creates; written from BaseProvider with no members, as no file calls any.
 */
public interface ProvidedValue {
}
