package unnamed;

/**
 * A provided result its factories read and cast to the type each provides.
 */
public interface ResultHolder2 {
    Object getResult();
}
