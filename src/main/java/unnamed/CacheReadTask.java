/*
 * Performs one cache read when run: it gets a service proxy from the source and opens the
 * requested entry through the V2 or the original call, chosen by the source's flag. It then hands
 * the callback a result built from the entry's stream plus its offset, length, format and options.
 * Each handled failure branch makes one onFailure call and returns, and the constructor only
 * stores the four collaborators that run() uses.
 */
package unnamed;

import android.os.RemoteException;

import java.io.IOException;
import java.io.PushbackInputStream;

/**
 * A {@link Runnable} that opens a cache entry and passes the readable result to the callback.
 * On failure the callback gets the error and the connection's availability is disconnected.
 */
public final class CacheReadTask implements Runnable {
  public final CallbackSink callback;

  public final CacheServiceSource service;

  public final TaskRequest entryRequest;

  public final ConnectionHolder request;

  public CacheReadTask(
      ConnectionHolder connector,
      CacheServiceSource serviceHelper,
      TaskRequest serviceRequest,
      CallbackSink listener) {
    this.request = connector;
    this.service = serviceHelper;
    this.entryRequest = serviceRequest;
    this.callback = listener;
  }

  @Override
  public final void run() {
    CacheServiceSource factory = this.service;
    ConnectionHolder connector = this.request;
    CallbackSink callback = this.callback;

    CacheEntry entry = null;
    CacheServiceProxy service = null;
    try {
      service = factory.getService();
      boolean v2 = factory.isV2();
      TaskRequest request = this.entryRequest;

      if (v2) {
        entry = service.openEntryV2(request);
      } else {
        entry = service.openEntry(request);
      };

      // An invalid entry is reported without logging, unlike the caught exceptions below.
      if (!entry.isValid()) {
        RuntimeException e = new RuntimeException("No entry contents.");
        callback.onFailure(e);
        AvailabilityConnector.disconnect(connector.availability);
        return;
      }

      PushbackInputStream content = new TrackedPushbackInputStream(connector, entry.getStream(), 1);
      // Probing one byte confirms data exists before the callback sees the stream; -1 means the
      // stream is already at its end.
      int checkData = content.read();
      if (checkData == -1) {
        content.close();
        // The IOException handler below catches this, so an empty stream is logged, reported and
        // disconnected like any other I/O error.
        throw new IOException("Unable to read from cache.");
      }

      // Pushing the byte back, which the one-byte pushback buffer allows, lets the consumer read
      // from the first byte.
      content.unread(checkData);
      callback.onSuccess(CacheResultFactory.create(content, entry.getOffset(), entry.getLength(),
          entry.getFormat(), entry.getOptions()));

      return;
    } catch (IOException ex) {
      Logger9.error("Unable to obtain a cache service instance.", ex);
      callback.onFailure(ex);
      AvailabilityConnector.disconnect(connector.availability);
      return;
    } catch (RemoteException ex) {
      Logger9.error("Unable to obtain a cache service instance.", ex);
      callback.onFailure(ex);
      AvailabilityConnector.disconnect(connector.availability);
      return;
    }
  }
}
