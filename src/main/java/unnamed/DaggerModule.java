package unnamed;

/**
 * The message stream's module its factory calls for the presenter.
 */
public interface DaggerModule {
    Presenter providePresenter(MessageStream messageStream);
}
