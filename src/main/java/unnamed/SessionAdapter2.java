/*
 * Builder that starts from SessionMessage's default instance.
 */
package unnamed;

public final class SessionAdapter2 extends BaseBuilder2 implements SessionMessageOrBuilder {
    public SessionAdapter2(SessionMessageAccess access) {
        super(SessionMessage.getDefaultInstance());
    }
}
