package unnamed;

/**
 * The task source EmptyTask is made from (and ViewPresenterHolder.ofTask takes); written from
 * them with no members, as neither calls any.
 */
public interface TaskSource {
}
