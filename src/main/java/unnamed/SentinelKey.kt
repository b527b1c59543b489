package unnamed

/** A named marker value (StateSentinels: NULL, UNINITIALIZED, DONE). */
class SentinelKey(val name: String)
