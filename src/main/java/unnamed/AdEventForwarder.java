/*
 * Forwards ad, reward and initialization events to whichever listeners are currently set, and
 * drops each event whose target listener is null. Every method is synchronized on the instance, so
 * a setter swapping a listener cannot interleave with a dispatch, and handlers called inline run
 * while that lock is held. Most ad events cast adListener to AdEventDelegate and call one of its
 * handler fields; onAdLoaded instead calls notifyAdLoaded on the interface and is the only one
 * passing the ClientIdentity on. Reward failure and video completion go to rewardListener, while
 * reward grant and close go through adListener's rewardHandler.
 */
package unnamed;

import java.util.concurrent.Executor;

public final class AdEventForwarder extends BaseAdEventListener
  implements AdEventHandler {
  @Override
  public final synchronized void onOpened(ClientIdentity clientIdentity) {
    AdListener listener = this.adListener;
    if (listener != null) {
      // The cast assumes the AdListener set here is an AdEventDelegate; any other implementation
      // throws ClassCastException.
      AdEventDelegate adEventDelegate = (AdEventDelegate) listener;
      adEventDelegate.lifecycleHandler.onOpened();
      return;
    }
  }
  @Override
  public final synchronized void onRewarded(ClientIdentity clientIdentity, RewardAmount reward) {
    AdListener listener = this.adListener;
    if (listener != null) {
      AdEventDelegate delegate = (AdEventDelegate) listener;
      delegate.rewardHandler.onRewarded(reward);
      return;
    }
  }
  @Override
  public final synchronized void onRewardClosed(ClientIdentity clientIdentity) {
    AdListener listener = this.adListener;
    if (listener != null) {
      AdEventDelegate adEventDelegate = (AdEventDelegate) listener;
      adEventDelegate.rewardHandler.onRewardClosed();
      return;
    }
  }
  @Override
  public final synchronized void setRewardListener(
    AdEventListener rewardListener) {
    this.rewardListener = rewardListener;
  }

  @Override
  public final synchronized void onInitializationFailed(ClientIdentity clientIdentity, int errorCode) {
    InitializationListener listener = this.initializationListener;
    if (listener != null) {
      InitializationAdapter adapter = (InitializationAdapter) listener;
      // Logs the adapter's config value without calling back into the listener.
      Logger9.error("Fail to initialize adapter " + adapter.config.value);
      return;
    }
  }

  @Override
  public final synchronized void onRewardFailed(
    ClientIdentity clientIdentity, int errorCode) {
    // Unlike onRewarded, failures go to rewardListener, which receives the raw error code through
    // onCode.
    AdEventListener listener = this.rewardListener;
    if (listener != null) {
      AdEventListener adEventListener = listener;
      adEventListener.onCode(errorCode);
      return;
    }
  }

  public final synchronized void setAdListener(AdListener adListener) {
    this.adListener = adListener;
  }

  public final synchronized void setInitializationListener(
    InitializationListener initializationListener) {
    this.initializationListener = initializationListener;
  }

  @Override
  public final synchronized void onLeaveApp(ClientIdentity clientIdentity) {
    AdListener listener = this.adListener;
    if (listener != null) {
      AdEventDelegate adEventDelegate = (AdEventDelegate) listener;
      adEventDelegate.leaveAppHandler.onLeaveApp();
      return;
    }
  }

  @Override
  public final synchronized void onCompleted(ClientIdentity clientIdentity) {
    AdListener listener = this.adListener;
    if (listener != null) {
      AdEventDelegate adEventDelegate = (AdEventDelegate) listener;
      adEventDelegate.lifecycleHandler.onCompleted();
      return;
    }
  }

  @Override
  public final synchronized void onAdClicked(ClientIdentity clientIdentity) {
    AdListener listener = this.adListener;
    if (listener != null) {
      AdEventDelegate adEventDelegate = (AdEventDelegate) listener;
      adEventDelegate.clickHandler.onAdClicked();
      return;
    }
  }
  @Override
  public final synchronized void onAdLoaded(ClientIdentity clientIdentity) {
    AdListener listener = this.adListener;
    if (listener != null) {
      listener.notifyAdLoaded(clientIdentity);
      return;
    }
  }

  @Override
  public final synchronized void onRewardVideoCompleted(ClientIdentity clientIdentity) {
    AdEventListener rewardListener = this.rewardListener;
    if (rewardListener != null) {
      AdEventListener adEventListener = rewardListener;
      adEventListener.onComplete();
      return;
    }
  }

  @Override
  public final synchronized void onInitialize(ClientIdentity clientIdentity) {
    InitializationListener listener = this.initializationListener;
    if (listener != null) {
      InitializationAdapter adapter = (InitializationAdapter) listener;
      // The initialization work does not run under this lock: an InitializationDispatch carrying
      // the adapter's signal, callback and config is handed to the executor that
      // AdapterInitializer picks for the adapter.
      Executor executor = AdapterInitializer.getExecutor(adapter.executor);
      executor.execute(
        new InitializationDispatch(
          adapter, adapter.signal, adapter.callback, adapter.config
        )
      );
      return;
    }
  }



  // -----------------------------------------------------------------------------------------------
  // Properties
  // -----------------------------------------------------------------------------------------------

  public AdListener adListener;
  /**
   * Receives reward failures and video completion, set through setRewardListener; it is separate
   * from adListener's rewardHandler.
   */
  public AdEventListener rewardListener;
  /**
   * Receives initialization success and failure, and is cast to InitializationAdapter when used.
   */
  public InitializationListener initializationListener;


}
