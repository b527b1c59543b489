/*
 * Sends app analytics, identity and kit-toggle calls to the mParticle SDK singleton. initialize
 * must be subscribed to first, because startMParticle is what starts the SDK with credentials,
 * data plan, initial identity and kit options. Every other call fetches MParticle.getInstance()
 * and quietly does nothing while it is null. The one shared mutable state is kitManager:
 * KitManagerOptions.apply writes it when the SDK applies kit options, and setFlags reads it. Login
 * and logout carry the previous user's attributes over to the new user before running the caller's
 * success callback.
 */
package unnamed;

import android.content.Context;

import com.mparticle.BaseEvent;
import com.mparticle.MPEvent;
import com.mparticle.MParticle;
import com.mparticle.MParticleOptions;
import com.mparticle.identity.BaseIdentityTask;
import com.mparticle.identity.IdentityApi;
import com.mparticle.identity.IdentityApiRequest;
import com.mparticle.identity.IdentityApiResult;
import com.mparticle.identity.IdentityHttpResponse;
import com.mparticle.identity.MParticleUser;
import com.mparticle.kits.KitManagerImpl;
import com.mparticle.kits.KitOptions;
import com.mparticle.networking.NetworkOptions;

import io.reactivex.Completable;
import io.reactivex.CompletableEmitter;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import kotlin.jvm.functions.Function0;

import org.json.JSONException;

public final class MParticleAnalyticsAdapter extends TrackerRegistry implements UserAnalytics {
    /**
     * Checked only by logout; when it reports disabled, logout makes no request and runs neither
     * callback.
     */
    public final ColorStore consent;
    /**
     * Lets login adjust its request builder through applyTo, given the current user and the
     * identity, before the request is built.
     */
    public final IdentityRequestModifier config;
    /**
     * Null until KitManagerOptions.apply runs; volatile so a value written there is seen by
     * setFlags callers on other threads.
     */
    public volatile KitManagerImpl kitManager;

    public MParticleAnalyticsAdapter(IdentityRequestModifier config, final ColorStore consent) {
        super(null, 1, null);
        this.config = config;
        this.consent = consent;
    }

    /**
     * Brings a value to the form compared against stored user attributes. A List becomes a new
     * list of toString results, with null items turned into empty strings. Any other non-null
     * value becomes its toString, and null stays null. Example: [1, null] gives ["1", ""].
     */
    public final Object stringifyValue(Object value) {
        if (value instanceof List) {
            final Iterable iterable = (Iterable) value;
            final Collection destination = new ArrayList(CollectionUtil.sizeOrDefault(iterable, 10));
            for (Object item : iterable) {
                final String it;
                if (item != null) {
                    it = item.toString();
                } else {
                    it = null;
                }
                destination.add(it != null ? it : "");
            }
            return destination;
        } else if (value != null) {
            return value.toString();
        } else {
            return null;
        }
    }

    /**
     * eventCategory must be non-null, since its mParticle type is read before any SDK check;
     * logBaseEvent drops the event if the SDK has not started.
     */
    public void logEventWithType(String name, UserAnalytics.EventCategory eventCategory, Map map) {
        final BaseEvent event = new MPEvent.Builder(name, eventCategory.getMParticleEquivalent$mParticle()).customAttributes(map).build();
        logBaseEvent(event);
    }

    public void logScreenView(String name, Map map) {
        final MParticle mp = MParticle.getInstance();
        if (mp != null) {
            mp.logScreen(name, map);
        }
    }

    /**
     * Stores isEnabled for each kit id through KitToggleStore using the kit manager's context,
     * then calls reloadKits once so all changes apply together. The kit manager comes from
     * kitManager or, when that is unset, from a side-loaded KitProvider; if neither yields one,
     * nothing is stored. An empty kits array still triggers a reload.
     */
    @Override
    public void setFlags(boolean isEnabled, int... kits) {
        final MParticle mp = MParticle.getInstance();
        if (mp != null) {
            KitManagerImpl localkitManager = this.kitManager;
            if (localkitManager == null) {
                // Fall back to the kit manager held by the side-loaded kit
                final Object kitInstance = mp.getKitInstance(322371584);
                final KitProvider kitProvider;
                if (kitInstance instanceof KitProvider) {
                    kitProvider = (KitProvider) kitInstance;
                } else {
                    kitProvider = null;
                }
                if (kitProvider != null) {
                    localkitManager = kitProvider.getKitManager();
                } else {
                    localkitManager = null;
                }
                // Without a kit manager there is no context to store flags with, so the call ends
                // here.
                if (localkitManager == null) {
                    return;
                }
            }
            for (int kit : kits) {
                final KitToggleStore.Companion companion = KitToggleStore.Companion;
                final Context context = localkitManager.getContext();
                companion.setEnabled(context, isEnabled, kit);
            }
            localkitManager.reloadKits();
        }
    }

    /**
     * The request is built from the identity, then config.applyTo may change it using the current
     * user. On success the previous user's attributes are copied to the new user before onSuccess
     * runs; on failure onFailure runs. Either callback may be null. If the SDK or its identity API
     * is missing, no request is made and no callback runs.
     */
    @Override
    public void login(CustomerIdentity identity, Function0 onSuccess, final Function0 onFailure) {
        final MParticle mp = MParticle.getInstance();
        if (mp != null) {
            final IdentityApi api = mp.Identity();
            if (api != null) {
                final IdentityApiRequest.Builder builder = identityRequestBuilder(identity);
                config.applyTo(builder, api.getCurrentUser(), identity);
                api.login(builder.build()).addSuccessListener(result -> onLoginSuccess(this, onSuccess, result)).addFailureListener(response -> onLoginFailure(onFailure, response));
            }
        }
    }

    /**
     * Sends the identity as the Other identity type and does not pass the builder through config.
     * Success and failure are handled as in login.
     */
    @Override
    public void logout(OtherIdentity identity, Function0 onSuccess, final Function0 onFailure) {
        if (consent.isEnabled()) {
            final MParticle mp = MParticle.getInstance();
            if (mp != null) {
                final IdentityApi api = mp.Identity();
                if (api != null) {
                    api.logout(identityRequestBuilder(identity).build()).addSuccessListener(result -> onLogoutSuccess(this, onSuccess, result)).addFailureListener(response -> onLogoutFailure(onFailure, response));
                }
            }
        }
    }

    /**
     * Works as a compare-and-set on a user attribute, with eventFrom stringified before comparing.
     * Example: with "3" stored, eventFrom 3 and eventTo 4 set the attribute to 4, while a stored
     * "5" is left unchanged. Does nothing without a current user.
     */
    @Override
    public void trackEvent(String name, Object eventFrom, Object eventTo) {
        final MParticle mp = MParticle.getInstance();
        final MParticleUser currentUser = mp != null ? mp.Identity().getCurrentUser() : null;
        // Only overwrite the attribute while it still holds the expected previous value
        if (currentUser != null && Equality.areEqual(stringifyValue(eventFrom), currentUser.getUserAttributes().get(name))) {
            currentUser.setUserAttribute(name, eventTo);
        }
    }

    /**
     * Every value in data is converted with toString, so values must be non-null; the
     * LinkedHashMap keeps data's iteration order for the custom attributes.
     */
    @Override
    public void report(String type, Map data) {
        final MPEvent.Builder builder = new MPEvent.Builder(type);
        final LinkedHashMap linkedHashMap = new LinkedHashMap(MapCapacities.capacityFor(data.size()));
        for (Map.Entry entry : (Set<Map.Entry>) data.entrySet()) {
            linkedHashMap.put(entry.getKey(), entry.getValue().toString());
        }
        final BaseEvent event = builder.customAttributes(linkedHashMap).build();
        logBaseEvent(event);
    }

    /**
     * Writes only when the stringified value differs from what is stored, so repeated calls with
     * the same value make no SDK write. Example: value true is compared as "true"; if "true" is
     * already stored, nothing is set.
     */
    @Override
    public void setUserAttribute(String name, Object value) {
        final MParticle mp = MParticle.getInstance();
        final MParticleUser currentUser = mp != null ? mp.Identity().getCurrentUser() : null;
        if (currentUser != null && !Equality.areEqual(stringifyValue(value), currentUser.getUserAttributes().get(name))) {
            currentUser.setUserAttribute(name, value);
        }
    }

    /**
     * Shared by logEventWithType and report; events logged before the SDK starts are dropped.
     */
    public final void logBaseEvent(BaseEvent baseEvent) {
        final MParticle mp = MParticle.getInstance();
        if (mp != null) {
            mp.logEvent(baseEvent);
        }
    }

    /**
     * Registers each map entry as a kit: keys must be Numbers (kit ids) and values Classes,
     * otherwise the casts throw. Using KitManagerOptions means the kit manager is captured into
     * kitManager when the SDK applies these options.
     */
    public final MParticleOptions.Builder applyKits(MParticleOptions.Builder builder, Map map) {
        final KitOptions options = new KitManagerOptions();
        final Iterator it = MapSequences.asSequence(map).iterator();
        while (it.hasNext()) {
            final Map.Entry entry = (Map.Entry) it.next();
            options.addKit(((Number) entry.getKey()).intValue(), (Class) entry.getValue());
        }
        final MParticleOptions.Builder configuration = builder.configuration(options);
        return configuration;
    }

    /**
     * With no previous user there is nothing to copy; otherwise all of its attributes are set on
     * the new user, so attributes survive a login or logout.
     */
    public final void copyPreviousAttributes(IdentityApiResult identityApiResult) {
        final MParticleUser previousUser = identityApiResult.getPreviousUser();
        if (previousUser != null) {
            identityApiResult.getUser().setUserAttributes(previousUser.getUserAttributes());
        }
    }

    /**
     * Starts from an empty user. An OtherIdentity sets the Other identity type, and a
     * CustomerIdentity sets customer id and email. Any other subtype goes to Unreachable.fail, and
     * the null return is reached only if that call returns.
     */
    public final IdentityApiRequest.Builder identityRequestBuilder(IdentityData identityData) {
        final IdentityApiRequest.Builder builder = IdentityApiRequest.withEmptyUser();
        if (identityData instanceof OtherIdentity) {
            builder.userIdentity(MParticle.IdentityType.Other, ((OtherIdentity) identityData).getIdentity());
        } else if (identityData instanceof CustomerIdentity) {
            final CustomerIdentity customerIdentity = (CustomerIdentity) identityData;
            builder.customerId(customerIdentity.getCustomerId()).email(customerIdentity.getEmail());
        } else {
            Unreachable.fail();
            return null;
        }
        return builder;
    }

    /**
     * The work is deferred: startMParticle runs once per subscription, not when this method is
     * called. Because it runs inside Completable.create, a JSONException thrown while starting is
     * delivered to the subscriber as an error.
     */
    public final Completable initialize(final MParticleReceiverInitDataProvider config, Map kits, MParticle.Environment env) {
        final Completable completable = Completable.create(emitter -> startMParticle(this, config, env, kits, emitter));
        return completable;
    }

    /**
     * If the SDK already exists, this completes at once. Otherwise it starts the SDK and completes
     * when the initial identify task finishes, whether it succeeds or fails. In both branches it
     * then enables push messaging with the FCM sender id and turns off uncaught exception logging,
     * so these steps run again on each subscription.
     */
    public static void startMParticle(MParticleAnalyticsAdapter adapter, MParticleReceiverInitDataProvider mParticleReceiverInitDataProvider, MParticle.Environment environment, Map map, CompletableEmitter completableEmitter)
            throws JSONException {
        if (MParticle.getInstance() != null) {
            CompletableEmitters.tryComplete(completableEmitter);
        } else {
            // Certificate pinning is disabled only in the development environment; the identify
            // request is built by the same identityRequestBuilder as login and logout.
            final MParticleOptions.Builder builder = MParticleOptions.builder(mParticleReceiverInitDataProvider.getContext().getApplicationContext())
                    .credentials(mParticleReceiverInitDataProvider.getApiKey(), mParticleReceiverInitDataProvider.getApiSecret()).environment(environment)
                    .networkOptions(NetworkOptions.builder().setPinningDisabledInDevelopment(true).build())
                    .dataplan(mParticleReceiverInitDataProvider.getDataPlanId(), mParticleReceiverInitDataProvider.getDataPlanVersion())
                    .identify(adapter.identityRequestBuilder(mParticleReceiverInitDataProvider.getIdentity()).build())
                    .identifyTask(new BaseIdentityTask().addSuccessListener(result -> completeOnIdentifySuccess(completableEmitter, result))
                    .addFailureListener(response -> completeOnIdentifyFailure(completableEmitter, response)));
            // This side-loaded KitProvider is the type setFlags looks up by kit id when kitManager
            // is unset.
            final List singletonList = ListUtil.singletonList(new KitProvider());
            MParticle.start(adapter.applyKits(builder, map).sideloadedKits(singletonList).build());
        }
        final MParticle inst2 = MParticle.getInstance();
        if (inst2 != null) {
            inst2.Messaging().enablePushNotifications(mParticleReceiverInitDataProvider.getFcmSenderId());
        }
        final MParticle inst3 = MParticle.getInstance();
        if (inst3 != null) {
            inst3.disableUncaughtExceptionLogging();
        }
    }

    public static final void completeOnIdentifySuccess(CompletableEmitter completableEmitter, IdentityApiResult it) {
        CompletableEmitters.tryComplete(completableEmitter);
    }

    /**
     * An identify failure also completes rather than errors, so it does not fail initialize, and
     * subscribers cannot tell the two outcomes apart.
     */
    public static final void completeOnIdentifyFailure(CompletableEmitter completableEmitter, IdentityHttpResponse it) {
        CompletableEmitters.tryComplete(completableEmitter);
    }

    public static void onLoginFailure(Function0 function0, IdentityHttpResponse it) {
        if (function0 != null) {
            function0.invoke();
        }
    }

    public static void onLogoutFailure(Function0 function0, IdentityHttpResponse it) {
        if (function0 != null) {
            function0.invoke();
        }
    }

    public static void onLoginSuccess(MParticleAnalyticsAdapter adapter, Function0 function0, IdentityApiResult result) {
        adapter.copyPreviousAttributes(result);
        if (function0 != null) {
            function0.invoke();
        }
    }

    public static void onLogoutSuccess(MParticleAnalyticsAdapter adapter, Function0 function0, IdentityApiResult result) {
        adapter.copyPreviousAttributes(result);
        if (function0 != null) {
            function0.invoke();
        }
    }

    public static final void setKitManager(MParticleAnalyticsAdapter adapter, KitManagerImpl kitManager) {
        adapter.kitManager = kitManager;
    }

    // Captures the kit manager once mParticle applies the kit options
    public final class KitManagerOptions extends KitOptions {
        public KitManagerOptions() {
            super(null, 1, null);
        }

        /**
         * Records the kit manager before delegating to the base apply, so kitManager is already
         * set when kits are applied.
         */
        @Override
        public void apply(KitManagerImpl kitManagerImpl) {
            MParticleAnalyticsAdapter.setKitManager(MParticleAnalyticsAdapter.this, kitManagerImpl);
            super.apply(kitManagerImpl);
        }
    }
}
