/*
 * Loads models given as Uri through ResourceLoader: handles checks that the Uri is a media-store
 * Uri, and buildLoadData returns load data only for thumbnail-sized requests. The load data pairs
 * a CacheKey for the Uri with a fetcher from ThumbnailFetcher. UriLoaderFactory creates a loader
 * for each build call.
 */
package unnamed;

import android.content.Context;
import android.net.Uri;

/**
 * Loader for {@link android.net.Uri} models.
 */
public class UriModelLoader implements ResourceLoader {

  public final Context appContext;

  public UriModelLoader(Context context) {
    // Keeps the application context instead of the one passed in, so the loader never retains the
    // caller's context.
    this.appContext = context.getApplicationContext();
  }

  @Override
  public ResourceLoader.LoadData buildLoadData(Object model, int width, int height,
      Options2 options2) {
    // The model is cast unchecked, so a non-Uri model throws ClassCastException here and in
    // handles.
    return buildLoadDataForUri((Uri) model, width, height, options2);
  }

  @Override
  public boolean handles(Object model) {
    return handlesUri((Uri) model);
  }

  public ResourceLoader.LoadData buildLoadDataForUri(
      Uri uri,
      int width,
      int height,
      Options2 options) {
    // Returns null when width and height are not thumbnail-sized, so this loader produces nothing
    // for larger requests even for a handled Uri.
    return MediaStoreChecks.isThumbnailSize(width, height) ?
        new ResourceLoader.LoadData(new CacheKey(uri), ThumbnailFetcher.create(appContext, uri)) : null;
  }

  public boolean handlesUri(Uri uri) {
    return MediaStoreChecks.isMediaStoreUri(uri);
  }

  public static class UriLoaderFactory implements ResourceLoaderFactory {
    public final Context appContext;

    public UriLoaderFactory(Context appContext) {
      this.appContext = appContext;
    }

    @Override
    public void teardown() {
      // Do nothing.
    }

    @Override
    public ResourceLoader build(MultiLoaderFactory multiFactory) {
      // The factory passes its context as given, and the loader constructor converts it to the
      // application context.
      return new UriModelLoader(appContext);
    }
  }
}
