/*
 * A binder stub that takes transactions for the IWorkManagerUtil descriptor and routes codes 1, 2
 * and 3 to zzf, zze and zzg. d7 reads the arguments in the caller's order and calls n5s.c. It then
 * invokes the method and writes the no-exception header, followed by any boolean result as an int.
 */
package unnamed;

import android.os.Parcel;

/**
 * Stub class for the IWorkManagerUtil interface.
 */
public abstract class WorkManagerUtilStub extends m5s implements yvs {

    public WorkManagerUtilStub() {
        // The interface descriptor passed to m5s.
        super("com.google.android.gms.ads.internal.util.IWorkManagerUtil");
    }

    @Override
    public final boolean d7(int transactionId, Parcel inParcel, Parcel outParcel, int flags) {
        int result = 0;
        switch (transactionId) {
            case 1: {
                // Arguments must be read in the order the caller wrote them: a strong binder
                // wrapped by cac.a.x3, then two strings.
                cac wrapper = cac.a.x3(inParcel.readStrongBinder());
                String stringField1 = inParcel.readString();
                String stringField2 = inParcel.readString();
                // For each code, n5s.c runs after all reads and before the call.
                n5s.c(inParcel);
                boolean hasWork = zzf(wrapper, stringField1, stringField2);
                outParcel.writeNoException();
                // Booleans cross the binder as the int 1 or 0, written after the no-exception
                // marker.
                outParcel.writeInt(hasWork ? 1 : 0);
                return true;
            }
            case 2: {
                cac wrapper = cac.a.x3(inParcel.readStrongBinder());
                n5s.c(inParcel);
                zze(wrapper);
                outParcel.writeNoException();
                return true;
            }
            case 3: {
                cac wrapper = cac.a.x3(inParcel.readStrongBinder());
                // The request is read through n5s.a with tkq.CREATOR.
                tkq request = (tkq) n5s.a(inParcel, tkq.CREATOR);
                n5s.c(inParcel);
                boolean cancelWork = zzg(wrapper, request);
                outParcel.writeNoException();
                if (cancelWork) {
                    result = 1;
                }
                outParcel.writeInt(result);
                return true;
            }
            default:
                // Codes other than 1, 2 and 3 are not handled here and return false.
                return false;
        }
    }
}
