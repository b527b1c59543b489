package unnamed;

/**
 * The permissions PermissionFlags copies (inline, background, skip); written from its reads.
 */
public final class PermissionConfig {
    public boolean allowInline;
    public boolean allowBackground;
    public boolean allowSkip;
}
