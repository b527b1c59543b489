/*
 * Provider whose get returns a new StatePair labelled "t_load_as", from PRELOADED_LOADER to
 * RENDERER stage; create returns the holder's instance.
 */
package unnamed;

public final class PreloadedLoaderFactory implements KeySetProvider {

	public static PreloadedLoaderFactory create() {
		return PreloadedLoaderFactoryHolder.instance();
	}

	@Override
	public final Object get() {
		return new StatePair("t_load_as", LoaderStage.PRELOADED_LOADER, LoaderStage.RENDERER);
	}
}
