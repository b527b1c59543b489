/*
 * Turns a content Uri into a File by asking the content resolver for the "_data" column of the
 * first row. The factory builds a loader with its Context. The loader accepts only Uris that
 * UriUtils marks as content Uris. Each load pairs a UriKey with a FilePathFetcher, which performs
 * the query and reports success or failure through the fetcher callback.
 */
package unnamed;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.text.TextUtils;

import java.io.File;
import java.io.FileNotFoundException;

public final class ContentUriLoader implements ModelLoader<Uri, File> {
    public final Context context;

    public static final class FilePathLoaderFactory implements ModelLoaderFactory<Uri, File> {
        public final Context context;

        public FilePathLoaderFactory(Context context) {
            this.context = context;
        }

        @Override
        public ModelLoader build(MultiModelLoaderFactory multiFactory) {
            return new ContentUriLoader(context);
        }

        @Override
        public void teardown() {
        }
    }

    public static class FilePathFetcher implements ImageFetcher<File> {
        public static final String[] PROJECTION = {"_data"};
        public final Context context;
        public final Uri uri;

        public FilePathFetcher(Context context, Uri uri) {
            this.context = context;
            this.uri = uri;
        }

        @Override
        public void cancel() {
        }

        @Override
        public void cleanup() {
        }

        @Override
        public Class<File> getDataClass() {
            return File.class;
        }

        @Override
        public DataSource3 getDataSource() {
            return DataSource3.LOCAL;
        }

        @Override
        public void loadData(RequestContext2 requestContext, ImageFetcher.FetcherCallback callback) {
            // The query runs synchronously on the calling thread. cancel and cleanup do nothing,
            // so the query cannot be interrupted.
            Cursor cursor = context.getContentResolver().query(uri, PROJECTION, null, null, null);
            String path = null;
            if (cursor != null) {
                try {
                    if (cursor.moveToFirst()) {
                        // getColumnIndexOrThrow throws IllegalArgumentException when the column is
                        // absent. The finally block still closes the cursor, and the exception
                        // then leaves loadData.
                        path = cursor.getString(cursor.getColumnIndexOrThrow("_data"));
                    }
                } finally {
                    cursor.close();
                }
            }
            // A null cursor, no rows, or a null or empty path all end in onLoadFailed with a
            // FileNotFoundException that names the Uri.
            if (!TextUtils.isEmpty(path)) {
                callback.onDataReady(new File(path));
            } else {
                callback.onLoadFailed(new FileNotFoundException("Failed to find file path for: " + uri));
            }
        }
    }

    public ContentUriLoader(Context context) {
        this.context = context;
    }

    @Override
    public ModelLoader.LoadData buildLoadData(Uri model, int width, int height, Options2 options) {
        return buildLoadDataForUri(model, width, height, options);
    }

    @Override
    public boolean handles(Uri model) {
        return handlesUri(model);
    }

    public ModelLoader.LoadData buildLoadDataForUri(Uri uri, int width, int height, Options2 options) {
        // Width, height and options are ignored, so the cache key depends only on the Uri.
        return new ModelLoader.LoadData(new UriKey(uri), new FilePathFetcher(context, uri));
    }

    public boolean handlesUri(Uri uri) {
        return UriUtils.isContentUri(uri);
    }
}
