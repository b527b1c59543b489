/*
 * Supplies the Session that DIModule.provideSession returns. Having no dependencies, it stores
 * only the module. get() and the static provideSession both end in the same module call, whose
 * result is passed through Preconditions3.checkNotNullFromProvides.
 */
package com.evtetec.id.android.dependencyinjection;

import com.evtetec.id.android.session.Session;

import unnamed.Preconditions3;
import unnamed.Factory2;

public final class DIModule_ProvideSessionFactory implements Factory2<Session> {
    private final DIModule module;

    private DIModule_ProvideSessionFactory(DIModule module) {
        this.module = module;
    }

    @Override
    public Session get() {
        return provideSession(module);
    }

    public static DIModule_ProvideSessionFactory create(DIModule module) {
        return new DIModule_ProvideSessionFactory(module);
    }

    public static Session provideSession(DIModule instance) {
        return Preconditions3.checkNotNullFromProvides(instance.provideSession());
    }
}
