package unnamed;

public interface KeySetProvider extends ValueSupplier {
}
