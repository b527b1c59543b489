/*
 * Binder stub that decodes incoming transactions for the cast connection controller interface and
 * forwards each one to an abstract callback. dispatchTransaction switches on the transaction code.
 * Codes 1 to 4 read their arguments, check that the parcel was fully read, call onEvent, onResult,
 * onMessage or onCode, and write a no-exception reply. Code 5 replies with a fixed integer, and
 * any other code returns false to signal that it was not handled.
 */
package unnamed;

import android.os.Parcel;

public abstract class CastConnectionControllerStub extends BinderStub implements AdRequestCallback {

    public CastConnectionControllerStub() {
        // The descriptor string names the interface, and both sides of the binder must use the
        // same one.
        super("com.google.android.gms.cast.framework.ICastConnectionController");
    }

    @Override
    public final boolean dispatchTransaction(int i, Parcel parcel, Parcel parcel2, int i2) {
        if (i != 1) {
            if (i != 2) {
                if (i != 3) {
                    if (i != 4) {
                        if (i != 5) {
                            return false;
                        }
                        parcel2.writeNoException();
                        // Code 5 reads no input and only answers with a constant.
                        parcel2.writeInt(12451000);
                    } else {
                        int readInt = parcel.readInt();
                        // Each branch reads its arguments in the order the caller wrote them, and
                        // calls ensureFullyRead before running the callback.
                        ParcelReader.ensureFullyRead(parcel);
                        onCode(readInt);
                        parcel2.writeNoException();
                    }
                } else {
                    String readString = parcel.readString();
                    ParcelReader.ensureFullyRead(parcel);
                    onMessage(readString);
                    parcel2.writeNoException();
                }
            } else {
                String readString2 = parcel.readString();
                // The launch options are read as a typed object through their CREATOR, after the
                // string that comes before them.
                LaunchOptions launchOptions = (LaunchOptions) ParcelReader.readTypedObject(parcel, LaunchOptions.CREATOR);
                ParcelReader.ensureFullyRead(parcel);
                onResult(readString2, launchOptions);
                parcel2.writeNoException();
            }
        } else {
            String readString3 = parcel.readString();
            String readString4 = parcel.readString();
            ParcelReader.ensureFullyRead(parcel);
            onEvent(readString3, readString4);
            parcel2.writeNoException();
        }
        return true;
    }
}
