/*
 * Each call writes a TaskRequest into a request parcel and sends it over the binder under a
 * transaction code. Codes 1 and 2 read back a typed CacheEntryParcel, and code 3 reads back a
 * long. The reply parcel is recycled only after its value has been read out.
 */
package unnamed;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;

/**
 * Client-side proxy for {@link com.google.android.gms.ads.internal.cache.ICacheService}.
 */
public final class CacheServiceProxy extends BaseProxy implements IInterface {

  public CacheServiceProxy(IBinder iBinder) {
    super(iBinder, "com.google.android.gms.ads.internal.cache.ICacheService");
  }

  public final CacheEntryParcel execute(TaskRequest request) {
    Parcel p = obtainData();
    ParcelHelper.writeTyped(p, request);
    // Code 1 is used here, 2 in query and 3 in size; these numbers are the only thing that tells
    // the three calls apart.
    Parcel q = transactAndRead(1, p);
    CacheEntryParcel r = (CacheEntryParcel) ParcelHelper.readTyped(q, CacheEntryParcel.CREATOR);
    q.recycle();
    return r;
  }

  public final long size(TaskRequest request) {
    Parcel p = obtainData();
    ParcelHelper.writeTyped(p, request);
    Parcel q = transactAndRead(3, p);
    long r = q.readLong();
    q.recycle();
    return r;
  }

  public final CacheEntryParcel query(TaskRequest request) {
    Parcel p = obtainData();
    ParcelHelper.writeTyped(p, request);
    Parcel q = transactAndRead(2, p);
    CacheEntryParcel r = (CacheEntryParcel) ParcelHelper.readTyped(q, CacheEntryParcel.CREATOR);
    q.recycle();
    return r;
  }
}
