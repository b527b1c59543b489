/*
 * Binder stub that decodes incoming transactions by code and forwards them to abstract methods a
 * subclass implements. Codes 1 to 6 read their arguments from the request parcel in a fixed order
 * and pass it to enforceNoDataAvail. Each then calls its handler and writes an empty success
 * reply, while unknown codes return false. asInterface is the client-side entry and returns a
 * local implementation or a proxy.
 */
package unnamed;

import android.content.Intent;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;

public abstract class OfflineUtilsStub extends RemoteInterfaceStub
        implements OfflineUtilsInterface {
    public OfflineUtilsStub() {
        // asInterface queries the same descriptor string, so a local stub is found under it.
        super("com.google.android.gms.ads.internal.offline.IOfflineUtils");
    }

    public static OfflineUtilsInterface asInterface(IBinder obj) {
        if (obj == null) {
            return null;
        }
        // A non-null result means the binder lives in this process, so calls can skip parceling.
        IInterface iInterface = obj.queryLocalInterface("com.google.android.gms.ads.internal.offline.IOfflineUtils");
        if (iInterface instanceof OfflineUtilsInterface) {
            return (OfflineUtilsInterface) iInterface;
        }
        // A remote or unrelated binder is wrapped in a proxy that marshals each call.
        return new OfflineUtilsProxy(obj);
    }

    @Override
    public final boolean dispatchTransaction(int i, Parcel parcel, Parcel parcel2, int i2) {
        switch (i) {
            case 1: {
                // The parcel must hold the arguments in exactly the order read here;
                // enforceNoDataAvail is called after the last read and before the handler runs.
                Intent intent = ParcelHelper.readParcelable(parcel, Intent.CREATOR);
                ParcelHelper.enforceNoDataAvail(parcel);
                handleIntent(intent);
                break;
            }
            case 2: {
                // The binder is read first and converted to a ClientIdentity, then the two strings
                // follow.
                ClientIdentity clientIdentityAsInterface = ClientIdentity.Stub.asInterface(parcel.readStrongBinder());
                String string0 = parcel.readString();
                String string1 = parcel.readString();
                ParcelHelper.enforceNoDataAvail(parcel);
                initialize(clientIdentityAsInterface, string0, string1);
                break;
            }
            case 3: {
                // Takes no arguments, so nothing is read from the parcel.
                cancelDownloads();
                break;
            }
            case 4: {
                ClientIdentity clientIdentityAsInterface1 = ClientIdentity.Stub.asInterface(parcel.readStrongBinder());
                ParcelHelper.enforceNoDataAvail(parcel);
                removeListener(clientIdentityAsInterface1);
                break;
            }
            case 5: {
                // Two arrays come before the binder; fetchOfflineStatus receives them as read,
                // without any check that their lengths match.
                String[] stringArray = parcel.createStringArray();
                int[] intArray = parcel.createIntArray();
                ClientIdentity clientIdentityAsInterface2 = ClientIdentity.Stub.asInterface(parcel.readStrongBinder());
                ParcelHelper.enforceNoDataAvail(parcel);
                fetchOfflineStatus(stringArray, intArray, clientIdentityAsInterface2);
                break;
            }
            case 6:
                ClientIdentity clientIdentityAsInterface3 = ClientIdentity.Stub.asInterface(parcel.readStrongBinder());
                TripleStringParcel tripleStringParcel = ParcelHelper.readParcelable(parcel, TripleStringParcel.CREATOR);
                ParcelHelper.enforceNoDataAvail(parcel);
                requestOfflinePage(clientIdentityAsInterface3, tripleStringParcel);
                break;

            default:
                // Returning false reports the code as unhandled, and no reply is written.
                return false;
        }
        // Every handled code writes the no-exception header with no return value after it.
        parcel2.writeNoException();
        return true;
    }
}
