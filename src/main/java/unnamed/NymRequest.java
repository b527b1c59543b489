package unnamed;

/**
 * The request NymModule.provideEventBus is given. Written from its one user,
 * ApplicationServiceFactory, which reads no member of it.
 */
public interface NymRequest {
}
