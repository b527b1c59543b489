/*
 * A loader task always started from LoaderConfig's default instance; settings is unread.
 */
package unnamed;

public final class ConfigLoaderTask extends LoaderTaskBase implements MessageView {
   public ConfigLoaderTask(LoaderSettings settings) {
      super(LoaderConfig.getDefaultInstance());
   }
}
