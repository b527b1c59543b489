/*
 * Server side of a Binder interface for a native ad image. The constructor registers the interface
 * descriptor, and asInterface turns an IBinder into an AdHandle. handleTransaction maps each
 * incoming code to an abstract getter that a subclass supplies and writes the result into the
 * reply parcel.
 */
package unnamed;

import android.net.Uri;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;

public abstract class NativeAdImageStub
        extends BinderStub
        implements AdHandle
{
    public NativeAdImageStub()
    {
        super("com.google.android.gms.ads.internal.formats.client.INativeAdImage");
    }

    /**
     * A null binder gives null. A same-process object that already implements AdHandle is returned
     * directly, and any other binder is wrapped in a NativeAdImageProxy.
     */
    public static AdHandle asInterface(IBinder paramIBinder)
    {
        if (paramIBinder == null) {
            return null;
        }
        IInterface localIInterface = paramIBinder.queryLocalInterface("com.google.android.gms.ads.internal.formats.client.INativeAdImage");
        if ((localIInterface instanceof AdHandle)) {
            return (AdHandle)localIInterface;
        }
        return new NativeAdImageProxy(paramIBinder);
    }

    @Override
    public final boolean handleTransaction(int paramInt1, Parcel paramParcel1, Parcel paramParcel2, int paramInt2)
    {
        // Codes 1 to 5 return the image, URI, scale, width and height in that order, and none of
        // them reads arguments from the request parcel. The success header is written before each
        // value, so the reply starts with the header and then holds the result. Unknown codes
        // return false and leave the reply untouched.
        switch (paramInt1)
        {
            case 1:
                ClientIdentity localClientIdentity = getImage();
                paramParcel2.writeNoException();
                ParcelHelper.writeInterface(paramParcel2, localClientIdentity);
                return true;
            case 2:
                Uri localUri = getUri();
                paramParcel2.writeNoException();
                ParcelHelper.writeParcelable(paramParcel2, localUri);
                return true;
            case 3:
                double d = getScale();
                paramParcel2.writeNoException();
                paramParcel2.writeDouble(d);
                return true;
            case 4:
                int width = getWidth();
                paramParcel2.writeNoException();
                paramParcel2.writeInt(width);
                return true;
            case 5:
                int height = getHeight();
                paramParcel2.writeNoException();
                paramParcel2.writeInt(height);
                return true;
            default:
                return false;
        }
    }
}
