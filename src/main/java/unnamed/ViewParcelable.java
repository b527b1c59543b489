/*
 * Parcelable that carries a View and a Map across a Binder. Each is unwrapped from an
 * ObjectWrapper binder on construction and wrapped again when written.
 */
package unnamed;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;
import android.view.View;

import java.util.Map;

public final class ViewParcelable
extends AbstractSafeParcelable {
    public static final Parcelable.Creator<ViewParcelable> CREATOR = new ViewParcelableCreator();
    public final View view;
    public final Map viewMap;

    public ViewParcelable(IBinder iBinder, IBinder iBinder2) {
        this.view = (View)ObjectWrapper.unwrap(IObjectWrapper.Stub.asInterface(iBinder));
        this.viewMap = (Map)ObjectWrapper.unwrap(IObjectWrapper.Stub.asInterface(iBinder2));
    }

    @Override
    public final void writeToParcel(Parcel parcel, int n) {
        View view = this.view;
        // The incoming flags are not used; n is reused to hold the header position that
        // finishObjectHeader needs to close the object.
        n = SafeParcelWriter.beginObjectHeader(parcel);
        SafeParcelWriter.writeIBinder(parcel, 1, ObjectWrapper.wrap(view).asBinder(), false);
        SafeParcelWriter.writeIBinder(parcel, 2, ObjectWrapper.wrap(this.viewMap).asBinder(), false);
        SafeParcelWriter.finishObjectHeader(parcel, n);
    }
}
