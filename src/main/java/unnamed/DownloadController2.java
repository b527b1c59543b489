/*
 * Declares reactive operations to read download state and to add or delete a video download.
 */
package unnamed;

import io.reactivex.Completable;
import io.reactivex.Single;

public interface DownloadController2 {

    Single fetchState();

    Completable download(VideoDescriptor video);

    Completable deleteDownload(VideoDescriptor video);

}
