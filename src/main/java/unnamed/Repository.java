package unnamed;

/**
 * The layout's content repository, handed on through EntityLayoutDependencies.getRepository();
 * its callers in the build call none of its members yet.
 */
public interface Repository {
}
