package unnamed;

/**
 * A video that DownloadController2 downloads or deletes; its callers read none of its members.
 */
public interface VideoDescriptor {
}
