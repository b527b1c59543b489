/*
 * Immutable holder that exposes one UriParser through a public final field.
 */
package unnamed;

public final class DelegateHolder {
	public final UriParser delegate;

	public DelegateHolder(UriParser uriParser) {
		this.delegate = uriParser;
	}
}
