/*
 * Emits one fixed set holding a single active entitlement. Its expiration is a Date at
 * Long.MAX_VALUE milliseconds, far in the future. Each call builds a new Observable.
 */
package unnamed;

import com.evtetec.entitlement.dtci.DtciEntitlement;

import io.reactivex.Observable;

import java.util.Date;

public final class EntitlementSource implements ObservableSource2 {
  @Override
  public Observable getObservable() {
    Observable just =
        Observable.just(
            SetBase.of(
                new DtciEntitlement(
                    new EntitlementExpiration.DateKey(new Date(Long.MAX_VALUE)),
                    "",
                    "",
                    EntitlementStatus.ACTIVE.getState())));
    // getClass serves only as a null check.
    just.getClass();
    return just;
  }
}
