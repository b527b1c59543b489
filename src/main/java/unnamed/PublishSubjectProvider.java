/*
 * Factory that hands out the PublishSubject its SubjectModule supplies, checked by
 * Preconditions3.checkNotNull.
 */
package unnamed;

import io.reactivex.subjects.PublishSubject;

public final class PublishSubjectProvider implements Factory2 {

    public final SubjectModule host;

    public PublishSubjectProvider(SubjectModule host) {
        this.host = host;
    }

    public static PublishSubjectProvider create(SubjectModule host) {
        return new PublishSubjectProvider(host);
    }

    public static PublishSubject provideSubject(SubjectModule host) {
        return Preconditions3.checkNotNull(host.subject());
    }

    @Override
    public PublishSubject get() {
        // Asks the module again on every call; whether that gives the same subject each time
        // depends on the module.
        return PublishSubjectProvider.provideSubject(this.host);
    }
}
