package unnamed

/** The search screen's stats collector (`SearchModule4.provideStatsCollector`); no file reads a member of it. */
class StatsCollector
