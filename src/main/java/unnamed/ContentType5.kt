package unnamed

/** What a tap on a settings or gallery item opens. */
interface ContentType5
