package unnamed

/** The weather a weather module shows, as its content reference names it (keyed by the module's URL). */
class WeatherDataModel
