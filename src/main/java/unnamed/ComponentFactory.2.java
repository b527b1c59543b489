/*
 * Provider methods that wire the suspend handlers together. The default handler and the marketing
 * consent repository go into a list, that list feeds a CompositeSuspendHandler, and that handler
 * is wrapped by RemoteSourceAdapter to act as the Theme2. provideDisabledTheme returns an
 * AlwaysDisabled Theme2 instead.
 */
package unnamed;

import java.util.List;

public final class ComponentFactory {
    public final Theme2 provideDisabledTheme() {
        return new Theme2.AlwaysDisabled();
    }

    public final Theme2 provideTheme(CompositeSuspendHandler compositeSuspendHandler) {
        // getClass() throws NullPointerException on a null argument before anything is built; the
        // other providers use the same check.
        compositeSuspendHandler.getClass();
        return new RemoteSourceAdapter(compositeSuspendHandler);
    }

    public final CompositeSuspendHandler provideCompositeHandler(List list) {
        list.getClass();
        return new CompositeSuspendHandler(list);
    }

    public final List provideHandlers(DefaultSuspendHandler defaultSuspendHandler, MarketingConsentRepository marketingConsentRepository) {
        defaultSuspendHandler.getClass();
        marketingConsentRepository.getClass();
        // The list order is fixed: the default handler first, then the marketing consent
        // repository.
        return Lists.listOf(new SuspendHandler[]{defaultSuspendHandler, marketingConsentRepository});
    }
}
