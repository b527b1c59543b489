package unnamed;

public interface ScopedComponent2 extends ComponentScope {
}
