/*
 * Ties an MviCycle host to an Android lifecycle. On ON_CREATE it binds the host with the mapper,
 * the error mapper and the items, plus a read-only view of a BehaviorRelay that carries a paused
 * flag. ON_RESUME pushes false into that relay and ON_PAUSE pushes true. ON_DESTROY disposes the
 * disposables and releases the host. Start, stop and any-events are ignored.
 */
package unnamed;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import com.jakewharton.rxrelay2.BehaviorRelay;

import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;

import java.util.Collection;

import kotlin.jvm.functions.Function1;

public final class LifecycleRelayObserver implements LifecycleEventObserver {
    public final Collection items;
    public final Function1 mapper;
    public final CompositeDisposable disposables;
    public final Function1 errorMapper;
    public final MviCycle host;
    /**
     * Holds the latest paused flag and replays it to new subscribers; it holds no value until the
     * first resume or pause.
     */
    public final BehaviorRelay stateRelay;

    public LifecycleRelayObserver(MviCycle host, Function1 mapper, Function1 errorMapper, Collection items) {
        host.getClass();
        mapper.getClass();
        errorMapper.getClass();
        items.getClass();
        this.host = host;
        this.mapper = mapper;
        this.errorMapper = errorMapper;
        this.items = items;
        this.disposables = new CompositeDisposable();
        BehaviorRelay behaviorRelay = BehaviorRelay.create();
        behaviorRelay.getClass();
        this.stateRelay = behaviorRelay;
    }

    private final void attach() {
        MviCycle host = this.host;
        Function1 mapper = this.mapper;
        Function1 errorMapper = this.errorMapper;
        // Treated as paused until a resume has been seen
        boolean paused = !Equality.areEqual(this.stateRelay.getValue(), Boolean.FALSE);
        // hide() gives the host an Observable without the relay's accept, so the host can read the
        // flag but cannot push into the relay through it.
        Observable observable = this.stateRelay.hide();
        observable.getClass();
        // On the usual ON_CREATE no resume has come yet, so the relay is empty, getValue is null
        // and paused is passed as true.
        host.bind(mapper, errorMapper, paused, observable, this.items);
    }

    public final void dispatch(MviAction action) {
        action.getClass();
        this.host.dispatch(action);
    }

    public final void teardown() {
        this.disposables.dispose();
        this.host.release();
    }

    @Override  // androidx.lifecycle.LifecycleEventObserver
    public void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
        source.getClass();
        event.getClass();
        switch(event) {
            case ON_CREATE: {
                this.attach();
                return;
            }
            case ON_ANY: 
            case ON_START: 
            case ON_STOP: {
                return;
            }
            case ON_RESUME: {
                this.stateRelay.accept(false);
                return;
            }
            case ON_PAUSE: {
                this.stateRelay.accept(true);
                return;
            }
            case ON_DESTROY: {
                this.teardown();
                return;
            }
            default: {
                Unreachable.fail();
            }
        }
    }
}
