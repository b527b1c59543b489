package unnamed;

/**
 * The module SourceProvidesFactory calls: getReducedMediaState.
 */
public interface ReducedMediaStateSource {
    ReducedMediaState getReducedMediaState();
}
