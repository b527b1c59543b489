package unnamed;

import io.reactivex.subjects.PublishSubject;

/**
 * The module PublishSubjectProvider calls: subject.
 */
public interface SubjectModule {
    PublishSubject subject();
}
