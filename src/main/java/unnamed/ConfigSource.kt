package unnamed

import io.reactivex.Observable

/** The program data of what a player plays, fetched for it. */
interface ConfigSource {
    fun getConfig(): Observable<ProgramDataResult>
}
