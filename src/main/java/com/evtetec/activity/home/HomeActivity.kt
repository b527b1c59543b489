package com.evtetec.activity.home

import unnamed.ComponentListener
import unnamed.MviActivity2

/**
 * The home screen. Its MVI cycle (HomeComposeView over the tabs that HomeTabFactory builds) is
 * bound through bindDependencies by its members injector before onCreate creates the content.
 * The tab contents register their layout subcomponent providers with [listener].
 */
class HomeActivity : MviActivity2() {

    /**
     * Set by injection; reading it before onCreate throws.
     */
    lateinit var listener: ComponentListener
}
