/*
 * Dispatches incoming binder transactions by numeric code to the abstract AdShieldClient methods
 * that a subclass implements. dispatchTransaction is the override point inherited from RemoteStub.
 * For each handled code it reads the arguments from the data parcel in a fixed order, calls the
 * matching method, and writes the result into the reply parcel. Every handled code writes the
 * no-exception marker before any result, sends booleans as the ints 1 or 0, and returns true. Code
 * 16 and any code without a case return false without touching either parcel.
 */
package unnamed;

import android.os.Parcel;
import android.os.RemoteException;

public abstract class AdShieldClientStub extends RemoteStub implements AdShieldClient {
    public AdShieldClientStub() {
        // The constructor hands RemoteStub the interface descriptor string for this binder.
        super("com.google.android.gms.ads.adshield.internal.IAdShieldClient");
    }

    @Override
    public final boolean dispatchTransaction(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        // Parcel reads are positional, so each case must read its arguments in exactly the order
        // the caller wrote them. Swapping two reads would hand the wrong values to the
        // implementation.
        switch (code) {
            case 1:
                String ver = getVersion();
                // writeNoException goes first so a caller reading the reply finds the exception
                // header before the payload. After that comes the version string.
                reply.writeNoException();
                reply.writeString(ver);
                return true;
            case 2:
                String adSignalId = data.readString();
                String signalId = data.readString();
                // checkFullyRead runs after the last argument has been read and before the
                // implementation method is called.
                ParcelUtils.checkFullyRead(data);
                setSignalIds(adSignalId, signalId);
                reply.writeNoException();
                return true;
            case 3:
                // The strong binder read from the parcel is turned into a ClientIdentity through
                // ClientIdentity.Stub.asInterface.
                ClientIdentity clientId = ClientIdentity.Stub.asInterface(data.readStrongBinder());
                ParcelUtils.checkFullyRead(data);
                // The boolean travels as an int, so true becomes 1 and false becomes 0.
                int isValidationRequired = isValidationRequired(clientId) ? 1 : 0;
                reply.writeNoException();
                reply.writeInt(isValidationRequired);
                return true;
            case 4:
                ClientIdentity clientId2 = ClientIdentity.Stub.asInterface(data.readStrongBinder());
                ParcelUtils.checkFullyRead(data);
                int isValidationStarted = isValidationStarted(clientId2) ? 1 : 0;
                reply.writeNoException();
                reply.writeInt(isValidationStarted);
                return true;
            case 5:
                String adSignalId2 = data.readString();
                ParcelUtils.checkFullyRead(data);
                setAdSignalId(adSignalId2);
                reply.writeNoException();
                return true;
            case 6:
                ClientIdentity clientId3 = ClientIdentity.Stub.asInterface(data.readStrongBinder());
                ClientIdentity clientId4 = ClientIdentity.Stub.asInterface(data.readStrongBinder());
                ParcelUtils.checkFullyRead(data);
                ClientIdentity result = resolveIdentity(clientId3, clientId4);
                reply.writeNoException();
                // The identity returned by resolveIdentity goes back to the caller as a strong
                // interface binder.
                ParcelUtils.writeStrongInterface(reply, result);
                return true;
            case 7:
                ClientIdentity clientId5 = ClientIdentity.Stub.asInterface(data.readStrongBinder());
                ParcelUtils.checkFullyRead(data);
                String result2 = getSignals(clientId5);
                reply.writeNoException();
                reply.writeString(result2);
                return true;
            case 8:
                ClientIdentity clientId6 = ClientIdentity.Stub.asInterface(data.readStrongBinder());
                String valueToHash = data.readString();
                ParcelUtils.checkFullyRead(data);
                String result3 = hashValue(clientId6, valueToHash);
                reply.writeNoException();
                reply.writeString(result3);
                return true;
            case 9:
                ClientIdentity clientId7 = ClientIdentity.Stub.asInterface(data.readStrongBinder());
                ParcelUtils.checkFullyRead(data);
                attachView(clientId7);
                reply.writeNoException();
                return true;
            case 10:
                ClientIdentity clientId8 = ClientIdentity.Stub.asInterface(data.readStrongBinder());
                ClientIdentity clientId9 = ClientIdentity.Stub.asInterface(data.readStrongBinder());
                ParcelUtils.checkFullyRead(data);
                ClientIdentity result4 = combineIdentities(clientId8, clientId9);
                reply.writeNoException();
                ParcelUtils.writeStrongInterface(reply, result4);
                return true;
            case 11:
                // Code 11 reads a string and then an int and discards both. It calls no
                // implementation method and always replies with 0.
                data.readString();
                ClassLoader loader = ParcelUtils.classLoader;
                data.readInt();
                ParcelUtils.checkFullyRead(data);
                reply.writeNoException();
                reply.writeInt(0);
                return true;
            case 12:
                ClientIdentity clientId10 = ClientIdentity.Stub.asInterface(data.readStrongBinder());
                // The pings argument is read with createByteArray, which reads a length-prefixed
                // byte array.
                byte[] pings = data.createByteArray();
                ParcelUtils.checkFullyRead(data);
                String result5 = getPingSignals(clientId10, pings);
                reply.writeNoException();
                reply.writeString(result5);
                return true;
            case 13:
                ClientIdentity clientId11 = ClientIdentity.Stub.asInterface(data.readStrongBinder());
                ParcelUtils.checkFullyRead(data);
                String result6 = getQuerySignals(clientId11);
                reply.writeNoException();
                reply.writeString(result6);
                return true;
            case 14:
                ClientIdentity clientId12 = ClientIdentity.Stub.asInterface(data.readStrongBinder());
                ClientIdentity clientId13 = ClientIdentity.Stub.asInterface(data.readStrongBinder());
                // Code 14 takes three identities, which are read in order and passed positionally
                // to getClickSignals.
                ClientIdentity clientId14 = ClientIdentity.Stub.asInterface(data.readStrongBinder());
                ParcelUtils.checkFullyRead(data);
                String result7 = getClickSignals(clientId12, clientId13, clientId14);
                reply.writeNoException();
                reply.writeString(result7);
                return true;
            case 15:
                ClientIdentity clientId15 = ClientIdentity.Stub.asInterface(data.readStrongBinder());
                ParcelUtils.checkFullyRead(data);
                detachView(clientId15);
                reply.writeNoException();
                return true;
            // Code 16 falls through to default on purpose. Returning false tells the binder layer
            // that this stub did not handle the transaction.
            case 16:
            default:
                return false;
            case 17:
                ClientIdentity clientId16 = ClientIdentity.Stub.asInterface(data.readStrongBinder());
                ClientIdentity clientId17 = ClientIdentity.Stub.asInterface(data.readStrongBinder());
                ClientIdentity clientId18 = ClientIdentity.Stub.asInterface(data.readStrongBinder());
                ClientIdentity clientId19 = ClientIdentity.Stub.asInterface(data.readStrongBinder());
                ParcelUtils.checkFullyRead(data);
                String result8 = getViewSignals(clientId16, clientId17, clientId18, clientId19);
                reply.writeNoException();
                reply.writeString(result8);
                return true;
            case 18:
                // Codes 18, 19 and 20 read no arguments from data. They only write a result.
                int allowAllDomainsForApp = isAllDomainsAllowed() ? 1 : 0;
                reply.writeNoException();
                ClassLoader loader2 = ParcelUtils.classLoader;
                reply.writeInt(allowAllDomainsForApp);
                return true;
            case 19:
                int isTestRefreshModeEnabled = isTestRefreshModeEnabled() ? 1 : 0;
                reply.writeNoException();
                ClassLoader loader3 = ParcelUtils.classLoader;
                reply.writeInt(isTestRefreshModeEnabled);
                return true;
            case 20:
                int mode = getMode();
                reply.writeNoException();
                reply.writeInt(mode);
                return true;
        }
    }
}
