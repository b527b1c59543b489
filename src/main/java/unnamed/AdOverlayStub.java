/*
 * Receives overlay lifecycle calls over Binder and dispatches them to the OverlayCallback methods
 * that a subclass implements. asInterface turns a binder into a callback for callers.
 * handleTransaction decodes each incoming transaction code, reads its arguments, invokes the
 * matching method and writes the reply.
 */
package unnamed;

import android.content.Intent;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;

public abstract class AdOverlayStub extends RemoteInterfaceStub implements OverlayCallback {

	public AdOverlayStub() {
		super("com.google.android.gms.ads.internal.overlay.client.IAdOverlay");
	}

	/**
	 * Returns null for a null binder, the local object itself when the binder lives in this
	 * process, and otherwise an OverlayProxy that forwards calls across processes.
	 */
	public static OverlayCallback asInterface(IBinder iBinder) {
		if (iBinder == null) {
			return null;
		}
		IInterface queryLocalInterface = iBinder.queryLocalInterface("com.google.android.gms.ads.internal.overlay.client.IAdOverlay");
		if (queryLocalInterface instanceof OverlayCallback) {
			return (OverlayCallback) queryLocalInterface;
		}
		return new OverlayProxy(iBinder);
	}

	@Override // unnamed.RemoteInterfaceStub
	public final boolean handleTransaction(int i, Parcel parcel, Parcel parcel2, int i2) {
		// In every case that returns true, writeNoException is written first, because callers read
		// the exception header before any result.
		switch (i) {
			case 1:
				Bundle bundle = (Bundle) ParcelHelper.readTypedObject(parcel, Bundle.CREATOR);
				ParcelHelper.enforceNoDataAvail(parcel);
				onCreate(bundle);
				parcel2.writeNoException();
				return true;
			// Code 2 takes no arguments and only acknowledges the call.
			case 2:
				parcel2.writeNoException();
				return true;
			case 3:
				onStart();
				parcel2.writeNoException();
				return true;
			case 4:
				onResume();
				parcel2.writeNoException();
				return true;
			case 5:
				onPause();
				parcel2.writeNoException();
				return true;
			case 6:
				Bundle bundle2 = (Bundle) ParcelHelper.readTypedObject(parcel, Bundle.CREATOR);
				ParcelHelper.enforceNoDataAvail(parcel);
				onSaveInstanceState(bundle2);
				parcel2.writeNoException();
				// The bundle is written back after onSaveInstanceState, so the caller receives
				// whatever state the callback stored in it.
				ParcelHelper.writeTypedObject(parcel2, bundle2);
				return true;
			case 7:
				onStop();
				parcel2.writeNoException();
				return true;
			case 8:
				onDestroy();
				parcel2.writeNoException();
				return true;
			case 9:
				onBackPressed();
				parcel2.writeNoException();
				return true;
			case 10:
				onUserLeaveHint();
				parcel2.writeNoException();
				return true;
			case 11:
				boolean z = isBackBlocked();
				parcel2.writeNoException();
				ClassLoader classLoader = ParcelHelper.classLoader;
				// The boolean travels as an int: 1 for true and 0 for false.
				parcel2.writeInt(z ? 1 : 0);
				return true;
			case 12:
				parcel.readInt();
				parcel.readInt();
				Intent intent = (Intent) ParcelHelper.readTypedObject(parcel, Intent.CREATOR);
				ParcelHelper.enforceNoDataAvail(parcel);
				parcel2.writeNoException();
				return true;
			case 13:
				ClientIdentity clientIdentity = ClientIdentity.Stub.asInterface(parcel.readStrongBinder());
				ParcelHelper.enforceNoDataAvail(parcel);
				setClientIdentity(clientIdentity);
				parcel2.writeNoException();
				return true;
			case 14:
				onDetach();
				parcel2.writeNoException();
				return true;
			case 15:
				int readInt = parcel.readInt();
				String[] createStringArray = parcel.createStringArray();
				int[] createIntArray = parcel.createIntArray();
				ParcelHelper.enforceNoDataAvail(parcel);
				onRequestPermissionsResult(readInt, createStringArray, createIntArray);
				parcel2.writeNoException();
				return true;
			// Unrecognized codes return false, which marks the transaction as not handled here.
			default:
				return false;
		}
	}
}
