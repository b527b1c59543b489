package unnamed;

/**
 * Action with no arguments and no result, run through execute.
 */
public interface VoidAction {

    void execute();
}
