package unnamed

import io.reactivex.Observable

/**
 * The settings host's processor (`SettingsModule.provideInteractor`, over the settings source and the
 * session): the host's page commands in, its page actions out (a page to open, back a page).
 */
class SettingsInteractor(
    private val settingsSource: SettingsSource,
    private val navigator: CardEventStream,
) : ObservableSource3 {
    override fun observe(event: ActionEvent): Observable<*> = when (event) {
        is LoadPageCommand.LoadPage -> Observable.just(PageLoadState.LoadPage(event.pageId))
        LoadPageCommand.Idle -> Observable.just(PageLoadState.Idle)
        else -> Observable.empty<PageLoadState>()
    }
}
