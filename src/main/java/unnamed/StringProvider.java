/*
 * Each get asks the ViewModelHolder for a fresh value through unwrap and passes it through
 * Preconditions3.checkNotNullFromProvides; nothing is cached between calls.
 */
package unnamed;

public final class StringProvider implements Factory2 {
	public final ViewModelHolder source;

	public StringProvider(ViewModelHolder viewModelHolder) {
		this.source = viewModelHolder;
	}

	public static StringProvider of(ViewModelHolder viewModelHolder) {
		return new StringProvider(viewModelHolder);
	}

	public static String unwrap(ViewModelHolder viewModelHolder) {
		return Preconditions3.checkNotNullFromProvides(viewModelHolder.provideValue());
	}

	@Override
	public String get() {
		return unwrap(this.source);
	}
}
