/*
 * Server side of a Binder interface for a native custom template ad. asInterface turns an IBinder
 * into an AppServiceInterface. handleTransaction decodes each numbered call, reads any string or
 * binder argument from the request parcel, and invokes the matching abstract method that a
 * subclass supplies. It then writes a success header and the result, if there is one, into the
 * reply. Parcels carry no field names, so the order of reads and writes for each code must match
 * what the caller writes and expects.
 */
package unnamed;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;

import java.util.List;

public abstract class NativeCustomTemplateAdStub
        extends BinderStub
        implements AppServiceInterface
{
    public NativeCustomTemplateAdStub()
    {
        super("com.google.android.gms.ads.internal.formats.client.INativeCustomTemplateAd");
    }

    /**
     * A null binder gives null. A same-process object that already implements AppServiceInterface
     * is returned directly, and any other binder is wrapped in a NativeCustomTemplateAdProxy.
     */
    public static AppServiceInterface asInterface(IBinder paramIBinder)
    {
        if (paramIBinder == null) {
            return null;
        }
        IInterface localIInterface = paramIBinder.queryLocalInterface("com.google.android.gms.ads.internal.formats.client.INativeCustomTemplateAd");
        if ((localIInterface instanceof AppServiceInterface)) {
            return (AppServiceInterface)localIInterface;
        }
        return new NativeCustomTemplateAdProxy(paramIBinder);
    }

    @Override
    public final boolean handleTransaction(int paramInt1, Parcel paramParcel1, Parcel paramParcel2, int paramInt2)
    {
        // For codes that take an argument, the argument is read first, then
        // ParcelHelper.checkNoData runs on the request, and only then is the method invoked.
        switch (paramInt1)
        {
            // Code 1 passes one string in and writes one string back.
            case 1:
            {
                String str = paramParcel1.readString();
                ParcelHelper.checkNoData(paramParcel1);
                String str1 = getQueryInfo(str);
                paramParcel2.writeNoException();
                paramParcel2.writeString(str1);
                break;
            }
            // Code 2 looks up an AdHandle by a string argument and writes it with
            // ParcelHelper.writeInterface rather than as plain data.
            case 2:
            {
                String str = paramParcel1.readString();
                ParcelHelper.checkNoData(paramParcel1);
                AdHandle localAdHandle = getSignal(str);
                paramParcel2.writeNoException();
                ParcelHelper.writeInterface(paramParcel2, localAdHandle);
                break;
            }
            // Codes 3 and 4 take no arguments and return a string list and a single string.
            case 3:
            {
                List localList = getAdList();
                paramParcel2.writeNoException();
                paramParcel2.writeStringList(localList);
                break;
            }
            case 4:
            {
                String str = getAdUnitId();
                paramParcel2.writeNoException();
                paramParcel2.writeString(str);
                break;
            }
            // Codes 5, 6, 8 and 15 are commands, so their reply holds only the success header;
            // code 5 alone reads a string argument.
            case 5:
            {
                String str = paramParcel1.readString();
                ParcelHelper.checkNoData(paramParcel1);
                notifyEvent(str);
                paramParcel2.writeNoException();
                break;
            }
            case 6:
                pause();
                paramParcel2.writeNoException();
                break;
            case 7:
            {
                AdapterHandle localAdapter = getAdapter();
                paramParcel2.writeNoException();
                ParcelHelper.writeInterface(paramParcel2, localAdapter);
                break;
            }
            case 8:
                reset();
                paramParcel2.writeNoException();
                break;
            // Codes 10, 14 and 17 read a ClientIdentity from a strong binder. Codes 10 and 17
            // write their boolean as int 1 or 0, and code 14 returns nothing.
            case 9:
            {
                ClientIdentity localAdInfo = getAdInfo();
                paramParcel2.writeNoException();
                ParcelHelper.writeInterface(paramParcel2, localAdInfo);
                break;
            }
            case 10:
            {
                ClientIdentity localIdentity = ClientIdentity.Stub.asInterface(paramParcel1.readStrongBinder());
                ParcelHelper.checkNoData(paramParcel1);
                int canShow = canShow(localIdentity) ? 1 : 0;
                paramParcel2.writeNoException();
                paramParcel2.writeInt(canShow);
                break;
            }
            // Code 11 invokes no method and always writes a null interface after the success
            // header.
            case 11:
                paramParcel2.writeNoException();
                ParcelHelper.writeInterface(paramParcel2, null);
                break;
            // Codes 12 and 13 write isPaused and isInitialized as int 1 for true or 0 for false.
            case 12:
            {
                int paused = isPaused() ? 1 : 0;
                paramParcel2.writeNoException();
                ClassLoader localClassLoader = ParcelHelper.classLoader;
                paramParcel2.writeInt(paused);
                break;
            }
            case 13:
            {
                int initialized = isInitialized() ? 1 : 0;
                paramParcel2.writeNoException();
                ClassLoader localClassLoader = ParcelHelper.classLoader;
                paramParcel2.writeInt(initialized);
                break;
            }
            case 14:
            {
                ClientIdentity localIdentity = ClientIdentity.Stub.asInterface(paramParcel1.readStrongBinder());
                ParcelHelper.checkNoData(paramParcel1);
                setPayload(localIdentity);
                paramParcel2.writeNoException();
                break;
            }
            case 15:
                destroy();
                paramParcel2.writeNoException();
                break;
            // Code 16 returns a VersionHandle written as an interface.
            case 16:
            {
                VersionHandle localVersion = getVersion();
                paramParcel2.writeNoException();
                ParcelHelper.writeInterface(paramParcel2, localVersion);
                break;
            }
            case 17:
            {
                ClientIdentity localIdentity = ClientIdentity.Stub.asInterface(paramParcel1.readStrongBinder());
                ParcelHelper.checkNoData(paramParcel1);
                int loaded = isLoaded(localIdentity) ? 1 : 0;
                paramParcel2.writeNoException();
                paramParcel2.writeInt(loaded);
                break;
            }
            // Unknown codes return false without touching the reply, while every handled case
            // breaks out to the shared true return.
            default:
                return false;
        }
        return true;
    }
}
