/*
 * Turns settings-menu events into streams of MenuResult values: observe casts the event, and
 * dispatch routes it by subtype to a loader or a handler. Menu loading fetches the menu once per
 * call, finds the requested page either as the root page or among the root's group entries, drops
 * groups with id "-1", maps the remaining groups to sections and emits either search results or a
 * titled item list. The toggle, action and choice handlers pick a repository by setting id, write
 * the new value there and then emit an applied result; ids without a branch only emit the result.
 * Logout paths report analytics and may dismiss the menu, while the reset path logs out if needed,
 * clears storage, marks the session reset and switches profile, in that order.
 */
package unnamed;

import kotlin.sequences.SequencesKt;
import kotlin.collections.CollectionsKt;
import com.evtetec.identity.core.IdentityState;
import com.evtetec.identity.oneid.OneIdProfile;

import io.reactivex.Completable;
import io.reactivex.Flowable;
import io.reactivex.Maybe;
import io.reactivex.MaybeSource;
import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.Single;
import io.reactivex.SingleSource;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.Pair;
import kotlin.jvm.functions.Function1;

/**
 * The instance holds no mutable state of its own: all fields are final, and each event builds a
 * fresh stream from the injected repositories.
 */
public final class SessionActionProcessor implements ObservableSource3 {
  public final ComponentMapper2 converter;
  public final MenuContentApi sessionSource;
  public final AutoPlaySettingsRepository cacheStore;
  public final AccountRepository accountRepository;
  /**
   * May be null; the toggle branches that use it check it first and still emit ToggleApplied
   * without writing when it is absent.
   */
  public final ComposeFeatureFlags drmRepository;
  public final ExpressiveComponentsPreferences profileRepository;
  /**
   * May be null; flag and value writes to it use the setting id itself as the key.
   */
  public final FeatureSource playbackRepository;
  public final ActivityHost mediaRepository;
  public final DownloadController2 contentRepository;
  public final DeviceRepository deviceRepository;
  public final UserState profileSwitcher;
  public final SubscriptionSettings subscriptionRepository;
  public final AuthClient identityManager;
  /**
   * Cleared during logOutAndReset, only after any needed logout has completed.
   */
  public final CardEventStream storageCleaner;
  /**
   * Receives the "session_reset" boolean during logOutAndReset, after storage is cleared.
   */
  public final PreferenceStore sessionTimer;
  /**
   * Page name loaded for LoadDefault events; it is matched against page type names in the same way
   * a LoadMenu id is.
   */
  public final String defaultTitle;
  public final Courier analyticsLogger;
  public final SettingsConfiguration playbackSession;
  public final NetworkChecker networkChecker;

  public SessionActionProcessor(
          ComponentMapper2 converter,
          MenuContentApi sessionSource,
          AutoPlaySettingsRepository cacheStore,
          AccountRepository accountRepository,
          ComposeFeatureFlags drmRepository,
          ExpressiveComponentsPreferences profileRepository,
          FeatureSource playbackRepository,
          ActivityHost mediaRepository,
          DownloadController2 contentRepository,
          DeviceRepository deviceRepository,
          UserState profileSwitcher,
          SubscriptionSettings subscriptionRepository,
          AuthClient identityManager,
          CardEventStream storageCleaner,
          PreferenceStore sessionTimer,
          String defaultTitle,
          Courier analyticsLogger,
          SettingsConfiguration playbackSession,
          NetworkChecker networkChecker) {
    this.converter = converter;
    this.sessionSource = sessionSource;
    this.cacheStore = cacheStore;
    this.accountRepository = accountRepository;
    this.drmRepository = drmRepository;
    this.profileRepository = profileRepository;
    this.playbackRepository = playbackRepository;
    this.mediaRepository = mediaRepository;
    this.contentRepository = contentRepository;
    this.deviceRepository = deviceRepository;
    this.profileSwitcher = profileSwitcher;
    this.subscriptionRepository = subscriptionRepository;
    this.identityManager = identityManager;
    this.storageCleaner = storageCleaner;
    this.sessionTimer = sessionTimer;
    this.defaultTitle = defaultTitle;
    this.analyticsLogger = analyticsLogger;
    this.playbackSession = playbackSession;
    this.networkChecker = networkChecker;
  }

  /**
   * Bit 2 of mask forces isSearch to false, e.g. mask 2 with isSearch true still yields
   * ItemsLoaded, while mask 0 keeps the argument; dispatch passes mask 2 on both of its calls.
   */
  public static Observable loadWithDefault(SessionActionProcessor processor, String menuId,
          boolean isSearch, int mask, Object marker) {
    if ((mask & 2) != 0) {
      isSearch = false;
    }

    return processor.loadItems(menuId, isSearch);
  }

  /**
   * Groups whose id equals "-1" count as unset, and buildAccountSingle removes them from the page
   * before mapping.
   */
  public static final boolean isNotUnset(FeatureGroup group) {
    return !Equality.areEqual(group.getId(), "-1");
  }

  /**
   * Like the other invoke helpers, this casts the Function1 result to the needed type; a different
   * return type throws ClassCastException, and a null Boolean throws NullPointerException on
   * unboxing.
   */
  public static final boolean invokeGroupPredicate(Function1 function, Object value) {
    return (Boolean) function.invoke(value);
  }

  /**
   * The pair is (groups, title); toCollectionAction reads first as the group list and second as
   * the title, so the two must stay in this order.
   */
  public static final Pair pairWithTitle(Page page, List groups) {
    return PairFactory.of(groups, page.getTitle());
  }

  public static final Pair invokePairMapper(Function1 function, Object value) {
    return (Pair) function.invoke(value);
  }

  public static MenuResult invokeQdlMapper(Function1 function, Object value) {
    return (MenuResult) function.invoke(value);
  }

  /**
   * Reorders arguments for the stream lambda, since resolveMatch takes the response first and the
   * menu id second.
   */
  public static ObservableSource resolveMatchOf(SessionActionProcessor processor, String menuId, MenuResponse response) {
    return processor.resolveMatch(response, menuId);
  }

  public static Pair toTitledPair(Page page, List groups) {
    return pairWithTitle(page, groups);
  }

  public static SingleSource invokeSingleMapper(Function1 function, Object value) {
    return (SingleSource) function.invoke(value);
  }

  public static boolean invokeBooleanPredicate(Function1 function, Object value) {
    return (Boolean) function.invoke(value);
  }

  public static MenuResult toSupportPageResult(LabeledContent content) {
    return new MenuResult.SupportPage(content);
  }

  public static ObservableSource invokeObservableMapper(Function1 function, Object value) {
    return (ObservableSource) function.invoke(value);
  }

  public static MaybeSource invokeMaybeMapper(Function1 function, Object value) {
    return (MaybeSource) function.invoke(value);
  }

  public static Page toPage(SettingsContent content) {
    return extractPage(content);
  }

  public static MenuResult invokeQdlMapper2(Function1 function, Object value) {
    return (MenuResult) function.invoke(value);
  }

  public static boolean isGroupSet(FeatureGroup group) {
    return isNotUnset(group);
  }

  // Collects the page's groups that are not marked "-1" and pairs them with the page title.
  public static SingleSource buildAccountSingle(Page page) {
    // toList waits for every section, so each page yields exactly one pair, with an empty list
    // when every group is unset.
    Flowable flowable = Flowable.fromIterable((Iterable) page.getSections());
    Function1 function = value -> isGroupSet((FeatureGroup) value);
    Single single = flowable.filter(value -> invokeGroupPredicate(function, value)).toList();
    Function1 function1 = value -> toTitledPair(page, (List) value);
    return single.map(value -> invokePairMapper(function1, value));
  }

  /**
   * True when the profile reports it is not logged in; the state's profile must be a OneIdProfile,
   * or the cast throws ClassCastException.
   */
  public static boolean isProfileIncomplete(IdentityState state) {
    return !((OneIdProfile) state.getProfile()).getLoggedIn();
  }

  public static List getItems(FeatureGroup group) {
    return group.getItems();
  }

  /**
   * The analytics event records whether the identity result was Loaded; with restart-on-logout
   * configured the stream completes with no result, otherwise it emits Dismissed.
   */
  public static ObservableSource handleLogoutState(SessionActionProcessor processor, IdentityResult state) {
    processor.analyticsLogger.send(new CallToActionTelxEvent("log out", state instanceof IdentityResult.Loaded));
    if (processor.playbackSession.getRestartOnLogOut()) {
      return Observable.empty();
    }
    return Observable.just(MenuResult.Dismissed.INSTANCE);
  }

  public static ObservableSource invokeObservableSource(Function1 function, Object value) {
    return (ObservableSource) function.invoke(value);
  }

  // Emits the first page among the entries whose name matches, or completes empty.
  public static MaybeSource findByName(String name, List entries) {
    // The sequence is lazy, so entries are turned into pages only as the loop pulls them, and
    // pulling stops at the first page whose type name matches; every entry must be a
    // SettingsContent.
    Iterator iterator = SequencesKt.map(CollectionsKt.asSequence((Iterable) entries), value -> toPage((SettingsContent) value)).iterator();
    // Non-matching pages are skipped with continue; when the iterator runs out, match is null and
    // the Maybe completes without a value.
    while (true) {
      Object match;
      if (iterator.hasNext()) {
        match = iterator.next();
        if (!Equality.areEqual(((Page) match).getTypeName(), name)) {
          continue;
        }
      } else {
        match = null;
      }
      return RxConversions.toMaybeOrEmpty(match);
    }
  }

  /**
   * Each group is rebuilt as a SettingsSection from its id, title and items, with null in the
   * third slot, before converter maps it.
   */
  public static MenuResult toCollectionAction(SessionActionProcessor processor, boolean isSearch, Pair match) {
    Object first = match.getFirst();
    List items = (List) first;
    String title = (String) match.getSecond();
    Iterable iterable = (Iterable) items;
    ComponentMapper2 converter = processor.converter;
    // The list is presized to the group count, or to 10 when the iterable is not a Collection.
    ArrayList mapped = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(iterable, 10));
    for (FeatureGroup source : (Iterable<FeatureGroup>) iterable) {
      mapped.add(converter.mapSection(new SettingsSection(source.getId(), source.getTitle(), null, source.getItems())));
    }
    // Search results carry only the mapped sections and drop the page title, while a normal load
    // keeps the title.
    if (isSearch) {
      return new MenuResult.SearchResults(mapped);
    }
    return new MenuResult.ItemsLoaded(mapped, title);
  }

  public static List invokeListMapper(Function1 function, Object value) {
    return (List) function.invoke(value);
  }

  public static final Page extractPage(SettingsContent content) {
    return content.getPage();
  }

  /**
   * Fetches the whole menu on every call; for each matching page, whether root or nested, one
   * MenuResult is emitted, and concatMapSingle keeps the pages in match order. When no page
   * matches, the stream completes without emitting.
   */
  public final Observable loadItems(String menuId, boolean isSearch) {
    Single single = sessionSource.fetchMenu();
    Function1 function = value -> resolveMatchOf(this, menuId, (MenuResponse) value);
    Observable observable = single.flatMapObservable(value -> invokeObservableSource(function, value));
    Function1 function1 = value -> buildAccountSingle((Page) value);
    Observable resolved = observable.concatMapSingle(value -> invokeSingleMapper(function1, value));
    Function1 function2 = value -> toCollectionAction(this, isSearch, (Pair) value);
    return resolved.map(value -> invokeQdlMapper2(function2, value));
  }

  /**
   * Falls back to a single SupportPage built without loaded content when the support-page Single,
   * its observable or the mapped stream is null.
   */
  public final Observable observePlayback() {
    Single single = playbackSession.getSupportPageItem();
    if (single != null) {
      Observable observable = single.toObservable();
      if (observable != null) {
        Function1 function = value -> toSupportPageResult((LabeledContent) value);
        Observable mapped = observable.map(value -> invokeQdlMapper(function, value));
        if (mapped != null) {
          return mapped;
        }
      }
    }
    return Observable.just(new MenuResult.SupportPage(null, 1, null));
  }

  /**
   * Emits at most one result after logout: Dismissed, or nothing when restart-on-logout is
   * configured; a failed logout ends the stream with its error.
   */
  public final Observable performLogout() {
    Single single = identityManager.logout();
    Function1 function = value -> handleLogoutState(this, (IdentityResult) value);
    return single.flatMapObservable(value -> invokeObservableMapper(function, value));
  }

  /**
   * Each branch runs its write Completable before ActionPerformed, so the result appears only
   * after the write completes, and a failed write ends the stream with that error instead.
   */
  public final Observable handleTrackAction(SettingItem.Action action) {
    String id = action.getId();
    Observable observable;
    switch (id) {
      case "201111100": {
        // When playbackRepository is null the value is not stored, but ActionPerformed is still
        // emitted.
        FeatureSource features = playbackRepository;
        if (features != null) {
          observable = features.setValue("201111100", action.getValue()).andThen(Observable.just(new MenuResult.ActionPerformed(action)));
          if (observable != null) {
            break;
          }
        }
        observable = Observable.just(new MenuResult.ActionPerformed(action));
        break;
      }
      case "31111":
        // The action's value is passed as the source from which logOutAndReset picks the profile
        // to switch to.
        observable = logOutAndReset(action.getValue()).andThen(Observable.just(new MenuResult.ActionPerformed(action)));
        break;
      case "111010":
        // The action's value is read as a download id; delete and download both emit
        // ActionPerformed only after the controller's Completable finishes.
        observable = contentRepository.deleteDownload(DownloadItem.Companion.fromId(action.getValue())).andThen(Observable.just(new MenuResult.ActionPerformed(action)));
        break;
      case "111020":
        observable = contentRepository.download(DownloadItem.Companion.fromId(action.getValue())).andThen(Observable.just(new MenuResult.ActionPerformed(action)));
        break;
      default:
        observable = Observable.just(new MenuResult.ActionPerformed(action));
        break;
    }
    return observable;
  }

  /**
   * Ids are matched as exact strings. Every branch ends with ToggleApplied for the same toggle, so
   * callers get one result whether or not a write took place, unless the write fails. The
   * playback, drm, profile, account and media repositories may be null and are skipped when
   * absent; the device, cache, network, profile-switcher and subscription ones are called
   * directly.
   */
  public final Observable handleAccountAction(SettingItem.Toggle action) {
    String id = action.getId();
    Observable observable;
    switch (id) {
      case "1711111": {
        FeatureSource features = playbackRepository;
        if (features != null) {
          // The toggle id itself is the flag key written to FeatureSource; the same pattern
          // repeats for each "14111xxx" and "14111xx" id below.
          observable = features.setFlag("1711111", action.getValue()).andThen(Observable.just(new MenuResult.ToggleApplied(action)));
          if (observable != null) {
            break;
          }
        }
        observable = Observable.just(new MenuResult.ToggleApplied(action));
        break;
      }
      case "12111110": {
        ComposeFeatureFlags flags = drmRepository;
        if (flags != null) {
          // ComposeFeatureFlags exposes a separate setter per toggle, so each of its ids maps to
          // its own method rather than to a keyed flag.
          observable = flags.setArticleEnabled(action.getValue()).andThen(Observable.just(new MenuResult.ToggleApplied(action)));
          if (observable != null) {
            break;
          }
        }
        observable = Observable.just(new MenuResult.ToggleApplied(action));
        break;
      }
      case "12111111": {
        ComposeFeatureFlags flags = drmRepository;
        if (flags != null) {
          observable = flags.setTopicEnabled(action.getValue()).andThen(Observable.just(new MenuResult.ToggleApplied(action)));
          if (observable != null) {
            break;
          }
        }
        observable = Observable.just(new MenuResult.ToggleApplied(action));
        break;
      }
      case "12111112": {
        ComposeFeatureFlags flags = drmRepository;
        if (flags != null) {
          observable = flags.setSettingsEnabled(action.getValue()).andThen(Observable.just(new MenuResult.ToggleApplied(action)));
          if (observable != null) {
            break;
          }
        }
        observable = Observable.just(new MenuResult.ToggleApplied(action));
        break;
      }
      case "14111110": {
        FeatureSource features = playbackRepository;
        if (features != null) {
          observable = features.setFlag("14111110", action.getValue()).andThen(Observable.just(new MenuResult.ToggleApplied(action)));
          if (observable != null) {
            break;
          }
        }
        observable = Observable.just(new MenuResult.ToggleApplied(action));
        break;
      }
      case "14111112": {
        FeatureSource features = playbackRepository;
        if (features != null) {
          observable = features.setFlag("14111112", action.getValue()).andThen(Observable.just(new MenuResult.ToggleApplied(action)));
          if (observable != null) {
            break;
          }
        }
        observable = Observable.just(new MenuResult.ToggleApplied(action));
        break;
      }
      case "14111113": {
        FeatureSource features = playbackRepository;
        if (features != null) {
          observable = features.setFlag("14111113", action.getValue()).andThen(Observable.just(new MenuResult.ToggleApplied(action)));
          if (observable != null) {
            break;
          }
        }
        observable = Observable.just(new MenuResult.ToggleApplied(action));
        break;
      }
      case "14111114": {
        FeatureSource features = playbackRepository;
        if (features != null) {
          observable = features.setFlag("14111114", action.getValue()).andThen(Observable.just(new MenuResult.ToggleApplied(action)));
          if (observable != null) {
            break;
          }
        }
        observable = Observable.just(new MenuResult.ToggleApplied(action));
        break;
      }
      case "14111115": {
        FeatureSource features = playbackRepository;
        if (features != null) {
          observable = features.setFlag("14111115", action.getValue()).andThen(Observable.just(new MenuResult.ToggleApplied(action)));
          if (observable != null) {
            break;
          }
        }
        observable = Observable.just(new MenuResult.ToggleApplied(action));
        break;
      }
      case "14111116": {
        FeatureSource features = playbackRepository;
        if (features != null) {
          observable = features.setFlag("14111116", action.getValue()).andThen(Observable.just(new MenuResult.ToggleApplied(action)));
          if (observable != null) {
            break;
          }
        }
        observable = Observable.just(new MenuResult.ToggleApplied(action));
        break;
      }
      case "14111117": {
        FeatureSource features = playbackRepository;
        if (features != null) {
          observable = features.setFlag("14111117", action.getValue()).andThen(Observable.just(new MenuResult.ToggleApplied(action)));
          if (observable != null) {
            break;
          }
        }
        observable = Observable.just(new MenuResult.ToggleApplied(action));
        break;
      }
      case "14111118": {
        FeatureSource features = playbackRepository;
        if (features != null) {
          observable = features.setFlag("14111118", action.getValue()).andThen(Observable.just(new MenuResult.ToggleApplied(action)));
          if (observable != null) {
            break;
          }
        }
        observable = Observable.just(new MenuResult.ToggleApplied(action));
        break;
      }
      case "14111119": {
        FeatureSource features = playbackRepository;
        if (features != null) {
          observable = features.setFlag("14111119", action.getValue()).andThen(Observable.just(new MenuResult.ToggleApplied(action)));
          if (observable != null) {
            break;
          }
        }
        observable = Observable.just(new MenuResult.ToggleApplied(action));
        break;
      }
      case "14111120": {
        FeatureSource features = playbackRepository;
        if (features != null) {
          observable = features.setFlag("14111120", action.getValue()).andThen(Observable.just(new MenuResult.ToggleApplied(action)));
          if (observable != null) {
            break;
          }
        }
        observable = Observable.just(new MenuResult.ToggleApplied(action));
        break;
      }
      case "14111121": {
        FeatureSource features = playbackRepository;
        if (features != null) {
          observable = features.setFlag("14111121", action.getValue()).andThen(Observable.just(new MenuResult.ToggleApplied(action)));
          if (observable != null) {
            break;
          }
        }
        observable = Observable.just(new MenuResult.ToggleApplied(action));
        break;
      }
      case "14111122": {
        FeatureSource features = playbackRepository;
        if (features != null) {
          observable = features.setFlag("14111122", action.getValue()).andThen(Observable.just(new MenuResult.ToggleApplied(action)));
          if (observable != null) {
            break;
          }
        }
        observable = Observable.just(new MenuResult.ToggleApplied(action));
        break;
      }
      // Unlike the guarded branches, this one and the next four dereference their repository
      // without a null check.
      case "142":
        observable = deviceRepository.update(action.getValue()).andThen(Observable.just(new MenuResult.ToggleApplied(action)));
        break;
      case "61111":
        observable = cacheStore.saveAutoPlay(action.getValue()).andThen(Observable.just(new MenuResult.ToggleApplied(action)));
        break;
      case "81111":
        observable = this.networkChecker.update(action.getValue()).andThen(Observable.just(new MenuResult.ToggleApplied(action)));
        break;
      case "411111":
        // Both profile-switcher toggles reuse the toggle id as the flag key.
        observable = profileSwitcher.setFlag("411111", action.getValue()).andThen(Observable.just(new MenuResult.ToggleApplied(action)));
        break;
      case "411112":
        observable = profileSwitcher.setFlag("411112", action.getValue()).andThen(Observable.just(new MenuResult.ToggleApplied(action)));
        break;
      case "511111":
        observable = subscriptionRepository.update(action.getValue()).andThen(Observable.just(new MenuResult.ToggleApplied(action)));
        break;
      case "811111": {
        AccountRepository accounts = accountRepository;
        if (accounts != null) {
          observable = accounts.update(action.getValue()).andThen(Observable.just(new MenuResult.ToggleApplied(action)));
          if (observable != null) {
            break;
          }
        }
        observable = Observable.just(new MenuResult.ToggleApplied(action));
        break;
      }
      case "911111": {
        ActivityHost host = mediaRepository;
        if (host != null) {
          observable = host.update(action.getValue()).andThen(Observable.just(new MenuResult.ToggleApplied(action)));
          if (observable != null) {
            break;
          }
        }
        observable = Observable.just(new MenuResult.ToggleApplied(action));
        break;
      }
      case "1211111": {
        ComposeFeatureFlags flags = drmRepository;
        if (flags != null) {
          observable = flags.setEverythingEnabled(action.getValue()).andThen(Observable.just(new MenuResult.ToggleApplied(action)));
          if (observable != null) {
            break;
          }
        }
        observable = Observable.just(new MenuResult.ToggleApplied(action));
        break;
      }
      case "1211112": {
        ComposeFeatureFlags flags = drmRepository;
        if (flags != null) {
          observable = flags.setVideoPlayerArticleEnabled(action.getValue()).andThen(Observable.just(new MenuResult.ToggleApplied(action)));
          if (observable != null) {
            break;
          }
        }
        observable = Observable.just(new MenuResult.ToggleApplied(action));
        break;
      }
      case "1211113": {
        ComposeFeatureFlags flags = drmRepository;
        if (flags != null) {
          observable = flags.setIndicatorEnabled(action.getValue()).andThen(Observable.just(new MenuResult.ToggleApplied(action)));
          if (observable != null) {
            break;
          }
        }
        observable = Observable.just(new MenuResult.ToggleApplied(action));
        break;
      }
      case "1211114": {
        ComposeFeatureFlags flags = drmRepository;
        if (flags != null) {
          observable = flags.setBrowseLandingEnabled(action.getValue()).andThen(Observable.just(new MenuResult.ToggleApplied(action)));
          if (observable != null) {
            break;
          }
        }
        observable = Observable.just(new MenuResult.ToggleApplied(action));
        break;
      }
      case "1211117": {
        ComposeFeatureFlags flags = drmRepository;
        if (flags != null) {
          observable = flags.setMagazineDetailsEnabled(action.getValue()).andThen(Observable.just(new MenuResult.ToggleApplied(action)));
          if (observable != null) {
            break;
          }
        }
        observable = Observable.just(new MenuResult.ToggleApplied(action));
        break;
      }
      case "1211118": {
        ComposeFeatureFlags flags = drmRepository;
        if (flags != null) {
          observable = flags.setMagazineDetailsComposeEnabled(action.getValue()).andThen(Observable.just(new MenuResult.ToggleApplied(action)));
          if (observable != null) {
            break;
          }
        }
        observable = Observable.just(new MenuResult.ToggleApplied(action));
        break;
      }
      case "1211119": {
        ComposeFeatureFlags flags = drmRepository;
        if (flags != null) {
          observable = flags.setLibraryEnabled(action.getValue()).andThen(Observable.just(new MenuResult.ToggleApplied(action)));
          if (observable != null) {
            break;
          }
        }
        observable = Observable.just(new MenuResult.ToggleApplied(action));
        break;
      }
      case "1411116": {
        FeatureSource features = playbackRepository;
        if (features != null) {
          observable = features.setFlag("1411116", action.getValue()).andThen(Observable.just(new MenuResult.ToggleApplied(action)));
          if (observable != null) {
            break;
          }
        }
        observable = Observable.just(new MenuResult.ToggleApplied(action));
        break;
      }
      case "1411117": {
        FeatureSource features = playbackRepository;
        if (features != null) {
          observable = features.setFlag("1411117", action.getValue()).andThen(Observable.just(new MenuResult.ToggleApplied(action)));
          if (observable != null) {
            break;
          }
        }
        observable = Observable.just(new MenuResult.ToggleApplied(action));
        break;
      }
      case "1411119": {
        FeatureSource features = playbackRepository;
        if (features != null) {
          observable = features.setFlag("1411119", action.getValue()).andThen(Observable.just(new MenuResult.ToggleApplied(action)));
          if (observable != null) {
            break;
          }
        }
        observable = Observable.just(new MenuResult.ToggleApplied(action));
        break;
      }
      case "1611111": {
        ExpressiveComponentsPreferences preferences = profileRepository;
        if (preferences != null) {
          // Writes through ExpressiveComponentsPreferences, the only branch that uses
          // profileRepository.
          observable = preferences.setEverythingEnabled(action.getValue()).andThen(Observable.just(new MenuResult.ToggleApplied(action)));
          if (observable != null) {
            break;
          }
        }
        observable = Observable.just(new MenuResult.ToggleApplied(action));
        break;
      }
      default:
        // Ids without a branch emit ToggleApplied without storing anything.
        observable = Observable.just(new MenuResult.ToggleApplied(action));
        break;
    }
    return observable;
  }

  /**
   * Only choice id "1711112" is stored, as a value rather than a flag; any other choice, or a null
   * playbackRepository, emits ChoiceApplied without writing.
   */
  public final Observable handleFeatureAction(SettingItem.Choice action) {
    if (Equality.areEqual(action.getId(), "1711112")) {
      FeatureSource features = playbackRepository;
      if (features != null) {
        Observable observable = features.setValue("1711112", action.getValue()).andThen(Observable.just(new MenuResult.ChoiceApplied(action)));
        if (observable != null) {
          return observable;
        }
      }
      return Observable.just(new MenuResult.ChoiceApplied(action));
    }
    return Observable.just(new MenuResult.ChoiceApplied(action));
  }

  // Logs out first when no one is logged in any more, then clears stored data and switches the profile.
  public final Completable logOutAndReset(String source) {
    // Takes only the current identity state; an empty state stream fails the whole chain with
    // NoSuchElementException.
    Single single = identityManager.state().firstOrError();
    Function1 function = value -> isProfileIncomplete((IdentityState) value);
    // filter keeps the state only when it shows no one logged in; a logged-in state leaves the
    // Maybe empty, so switchIfEmpty runs logout, and storage is cleared and the reset flag set
    // only after that.
    Completable completable = single.filter(value -> invokeBooleanPredicate(function, value))
            .switchIfEmpty(identityManager.logout().ignoreElement().toMaybe())
            .ignoreElement()
            .andThen(storageCleaner.clear())
            .andThen(sessionTimer.putBoolean("session_reset", true, false));
    // profileFor and switchTo are both called while the chain is being built; only subscribing to
    // the Completable that switchTo returns waits for the steps before it.
    UserState switcher = profileSwitcher;
    return completable.andThen(switcher.switchTo(switcher.profileFor(source)));
  }

  @Override
  public Observable observe(ActionEvent event) {
    // Callers must pass a SettingsEvent2, because any other ActionEvent throws
    // ClassCastException here.
    return dispatch((SettingsEvent2) event);
  }

  /**
   * Routes by event subtype, checking each with instanceof in a fixed order; a subtype with no
   * branch reaches Unreachable.raise.
   */
  public Observable dispatch(SettingsEvent2 event) {
    if (event instanceof SettingsEvent2.LoadMenu) {
      // LoadMenu and LoadDefault both go through loadWithDefault with mask 2 and so load a plain
      // item list; only Search loads with isSearch true.
      return loadWithDefault(this, ((SettingsEvent2.LoadMenu) event).getMenuId(), false, 2, null);
    }
    if (event instanceof SettingsEvent2.SelectItem) {
      // Selecting an item, dismissing and finishing touch no repository and emit a single result
      // straight away.
      return RxConversions.toObservable(new MenuResult.ItemSelected(((SettingsEvent2.SelectItem) event).getItem()));
    }
    if (event instanceof SettingsEvent2.ContentClicked) {
      return handleMedia((SettingsEvent2.ContentClicked) event);
    }
    if (event instanceof SettingsEvent2.ToggleChanged) {
      return handleAccountAction(((SettingsEvent2.ToggleChanged) event).getToggle());
    }
    if (event instanceof SettingsEvent2.ActionTriggered) {
      return handleTrackAction(((SettingsEvent2.ActionTriggered) event).getAction());
    }
    if (event instanceof SettingsEvent2.ChoiceChanged) {
      return handleFeatureAction(((SettingsEvent2.ChoiceChanged) event).getChoice());
    }
    if (event instanceof SettingsEvent2.Logout) {
      return performLogout();
    }
    if (event instanceof SettingsEvent2.LoadSupportPage) {
      return observePlayback();
    }
    if (event instanceof SettingsEvent2.Dismiss) {
      return RxConversions.toObservable(MenuResult.Dismissed.INSTANCE);
    }
    if (event instanceof SettingsEvent2.Search) {
      // The search query is matched against page type names in the same way a menu id is.
      return loadItems(((SettingsEvent2.Search) event).getQuery(), true);
    }
    if (event instanceof SettingsEvent2.LoadDefault) {
      return loadWithDefault(this, defaultTitle, false, 2, null);
    }
    if (event instanceof SettingsEvent2.Finish) {
      return RxConversions.toObservable(MenuResult.Finished.INSTANCE);
    }
    Unreachable.raise();
    return null;
  }

  // Emits the root page when its name matches, otherwise searches the entries of its groups.
  public final Observable resolveMatch(MenuResponse match, String queryTitle) {
    // A root match emits only the root page, and the nested groups are then not searched.
    if (Equality.areEqual(match.getRootPage().getTypeName(), queryTitle)) {
      return Observable.just(match.getRootPage());
    }
    // Otherwise each group's entry list yields at most one page, its first entry with a matching
    // name; concatMapMaybe keeps group order, so two groups that each hold a page named "x" emit
    // two pages.
    Flowable flowable = Flowable.fromIterable((Iterable) match.getRootPage().getSections());
    Function1 function = value -> getItems((FeatureGroup) value);
    Flowable entries = flowable.map(value -> invokeListMapper(function, value));
    Function1 function1 = value -> findByName(queryTitle, (List) value);
    return entries.concatMapMaybe(value -> invokeMaybeMapper(function1, value)).toObservable();
  }

  public final Observable handleMedia(SettingsEvent2.ContentClicked event) {
    // Content id "165" is checked first, so it yields ReservedItem even when its type would
    // otherwise open a dialog.
    if (Equality.areEqual(event.getContent().getId(), "165")) {
      return RxConversions.toObservable(MenuResult.ReservedItem.INSTANCE);
    }
    // Content whose type is DefaultContentType (a dialog item's) must be a DialogContent, or the
    // cast below throws ClassCastException.
    if (event.getContent().getContentType() instanceof DefaultContentType) {
      ContentTypeProvider content = event.getContent();
      return RxConversions.toObservable(new MenuResult.ShowDialog(((DialogContent) content).getDialogInformation()));
    }
    ContentTypeProvider content = event.getContent();
    // Any other content is passed through as ContentSelected.
    return RxConversions.toObservable(new MenuResult.ContentSelected(content));
  }
}
