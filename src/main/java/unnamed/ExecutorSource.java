package unnamed;

/**
 * The executor source ExecutorHolder2 hands out; written from it with no members, as no file
 * calls any.
 */
public interface ExecutorSource {
}
