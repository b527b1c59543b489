/*
 * Interface extending yla that exposes a download's file, stream, length, timestamp, completion
 * flag and executor, and accepts position updates and written byte chunks.
 */
package unnamed;

import java.io.File;
import java.util.List;
import java.util.concurrent.ExecutorService;

public interface DownloadStore extends yla {
    void setPosition(long position);

    DataStream getStream();

    Long getTimestamp();

    File getFile();

    NetworkState getRecord();

    hid getHeader();

    boolean isComplete();

    ConsentState getStatus();

    void writeChunk(byte[] chunk);

    ExecutorService getExecutor();

    UploadContext getScope();

    long getLength();

    List getEntries();
}
