/*
 * Binder stub for the instream ad callback interface that accepts only transaction codes 1 and 2
 * and answers each with an empty no-exception reply.
 */
package unnamed;

import android.os.Parcel;

public abstract class InstreamAdCallbackStub extends RemoteInterfaceStub implements InstreamAdCallback {

	public InstreamAdCallbackStub() {
		super("com.google.android.gms.ads.internal.instream.client.IInstreamAdCallback");
	}

	@Override
	public final boolean handleTransaction(int code, Parcel src, Parcel dst, int flags) {
		if(code != 1) {
			if(code != 2) {
				return false;
			}

			// Code 2 carries one int argument, which is read and ignored.
			src.readInt();
			ParcelHelper.enforceNoDataAvail(src);
		}

		dst.writeNoException();
		return true;
	}
}
