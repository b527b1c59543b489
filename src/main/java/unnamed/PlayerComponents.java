/*
 * Component contract that exposes four player parts by getter, with a nested Factory whose
 * create() builds one.
 */
package unnamed;

public interface PlayerComponents
extends AppComponent3 {
    public RendererFactory getRendererFactory();

    public RemoteDataSource getBandwidthMeter();

    public WeatherHeroLayoutLoader getTrackSelector();

    public WeatherLocationStore getLoadControl();

    public static interface Factory {
        public PlayerComponents create();
    }
}
