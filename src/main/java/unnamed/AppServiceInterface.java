/*
 * Declares an Android IInterface contract with calls to start loading, pause and destroy, state
 * checks, string-keyed lookups and getters, several of which take or return ClientIdentity values.
 */
package unnamed;

import android.os.IInterface;

import java.util.List;

public interface AppServiceInterface extends IInterface {
  void destroy();

  String getAdUnitId();

  List getAdList();

  void startLoading();

  boolean isLoaded(ClientIdentity adRequestParcel);

  boolean isInitialized();

  void pause();

  void setPayload(ClientIdentity adRequestParcel);

  boolean isPaused();

  AdVersion getAdapter();

  void notifyEvent(String data);

  AdInfo2 getVersion();

  ClientIdentity getAdInfo();

  boolean canShow(ClientIdentity adRequestParcel);

  String getQueryInfo(String data);

  AdHandle getSignal(String data);
}
