/*
 * A factory that, on each get, pulls a UriHandlerChain from the delegate provider and asks the
 * module to build an EventListener4 from it. The static create and proxyProvide offer the same
 * construction without going through an existing instance.
 */
package unnamed;

import dagger.internal.Provider;

public final class SearchEventListenerFactory
    implements Factory2
{

    public final SearchEntityModule module;
    public final Provider delegateProvider;

    public SearchEventListenerFactory(SearchEntityModule searchentitymodule, Provider provider)
    {
        module = searchentitymodule;
        delegateProvider = provider;
    }

    public static SearchEventListenerFactory create(SearchEntityModule searchentitymodule, Provider provider)
    {
        return new SearchEventListenerFactory(searchentitymodule, provider);
    }

    public static EventListener4 proxyProvide(SearchEntityModule searchentitymodule, UriHandlerChain uriactionhandlerchain)
    {
        // The module's result passes through Preconditions3.checkNotNull before it is returned.
        return Preconditions3.checkNotNull(searchentitymodule.createDelegate(uriactionhandlerchain));
    }

    @Override
    public EventListener4 get()
    {
        // The provider's value is cast to UriHandlerChain, so a value of any other type throws
        // ClassCastException here.
        return proxyProvide(module, (UriHandlerChain)delegateProvider.get());
    }
}
