package unnamed;

import java.util.List;

import unnamed.LogConfig.LogLevel2;

/**
 * Default logger implementation.
 *
 * Formats messages with depth, tag, prefix, level, timestamp and [Conviva] prefixes,
 * stores them and forwards them to a sink when the configured level allows it.
 */
public class MessageLogger implements Logger11 {

    public LogSink2 sink;
    public Clock2 clock;
    public LogConfig config;
    public List messages;
    public String prefix; // This is the prefix parameter, not the tag
    public String tag; // This is the mutable tag
    public int depth; // Nesting depth, printed before the message when positive

    /**
     * Creates a logger.
     *
     * @param logSink LogSink for output
     * @param clock Clock for timestamps
     * @param logConfig LogConfig for log level configuration
     * @param logMessages List to store log messages
     * @param logPrefix Static prefix for messages
     */
    public MessageLogger(LogSink2 logSink, Clock2 clock, LogConfig logConfig,
                             List logMessages, String logPrefix) {
        this.sink = logSink;
        this.clock = clock;
        this.config = logConfig;
        this.messages = logMessages;
        this.prefix = logPrefix;
    }

    /**
     * Log an error message
     *
     * @param message Is the message
     */
    @Override
    public void error(String message) {
        log(message, LogLevel2.ERROR);
    }

    /**
     * Set the tag added to each message.
     *
     * @param tag the tag identifier
     */
    @Override
    public void setTag(String tag) {
        this.tag = tag;
    }

    /**
     * Log a debug message
     *
     * @param message Is the message
     */
    public void debug(String message) {
        log(message, LogLevel2.DEBUG);
    }

    public final String format(String message, LogLevel2 level) {
        String result = message;

        // Add depth number first
        result = addDepthIndent(result);

        // Add tag prefix
        result = addTagPrefix(result);

        // Add prefix
        result = addPrefix(result);

        // Add level prefix
        result = addLevelPrefix(result, level);

        // Add timestamp
        result = addTimestamp(result);

        // Add [Conviva] prefix (outermost)
        result = addConvivaPrefix(result);

        return result;
    }

    /**
     * Log an informational message
     *
     * @param message Is the message
     */
    public void info(String message) {
        log(message, LogLevel2.INFO);
    }

    public void log(String message, LogLevel2 level) {
        // Check if we should log this message based on configuration
        boolean shouldLog = false;

        switch (level) {
            case ERROR:
                shouldLog = config.minLevel == LogLevel2.DEBUG
                    || config.minLevel == LogLevel2.INFO
                    || config.minLevel == LogLevel2.WARNING
                    || config.minLevel == LogLevel2.ERROR;
                break;
            case WARNING:
                shouldLog = config.minLevel == LogLevel2.DEBUG
                    || config.minLevel == LogLevel2.INFO
                    || config.minLevel == LogLevel2.WARNING;
                break;
            case INFO:
                shouldLog = config.minLevel == LogLevel2.DEBUG
                    || config.minLevel == LogLevel2.INFO;
                break;
            case DEBUG:
                shouldLog = config.minLevel == LogLevel2.DEBUG;
                break;
            default:
                shouldLog = false;
                break;
        }

        if (shouldLog) {
            String formattedMessage = format(message, level);
            messages.add(formattedMessage);
            sink.write(formattedMessage, level);
        }
    }

    /**
     * Conviva prefix (outermost).
     *
     * @param message the message to add prefix to
     * @return message with [Conviva] prefix if a prefix is set
     */
    public final String addConvivaPrefix(String message) {
        if (prefix != null && !prefix.isEmpty()) {
            return "[Conviva] " + message;
        }
        return message;
    }

    /**
     * Level prefix.
     *
     * @param message the message to add prefix to
     * @param level the log level
     * @return message with [LEVEL] prefix if a prefix is set
     */
    public final String addLevelPrefix(String message, LogLevel2 level) {
        String levelStr = levelName(level);
        if (prefix != null && !prefix.isEmpty()) {
            return "[" + levelStr + "] " + message;
        }
        return message;
    }

    /**
     * Tag prefix.
     *
     * @param message the message to add prefix to
     * @return message with tag prefix if a tag is set
     */
    public final String addTagPrefix(String message) {
        if (tag != null && !tag.isEmpty()) {
            return "[" + tag + "] " + message;
        }
        return message;
    }

    /**
     * Component-local prefix.
     *
     * @param message the message to add prefix to
     * @return message with component prefix if configured
     */
    public String addPrefix(String message) {
        if (prefix != null && !prefix.isEmpty()) {
            return "[" + prefix + "] " + message;
        }
        return message;
    }

    /**
     * Depth prefix (innermost).
     * A positive depth is written before the message, followed by a space.
     *
     * @param message the message to prefix
     * @return message with the depth prefix
     */
    public final String addDepthIndent(String message) {
        if (depth > 0) {
            return "" + depth + " " + message;
        }
        return message;
    }

    /**
     * Timestamp prefix.
     *
     * @param message the message to add timestamp to
     * @return message with timestamp prefix
     */
    public final String addTimestamp(String message) {
        double seconds = (double) clock.currentTimeMillis();
        String milliseconds = String.format("%.3f", seconds / 1000.0);
        String timeStr = "[" + milliseconds + "]";
        return timeStr + " " + message;
    }

    /**
     * Set the depth written before each message.
     * Depth 0 or less writes nothing.
     *
     * @param depth the nesting level
     */
    public void setDepth(int depth) {
        this.depth = depth;
    }

    /**
     * Log a warning message
     *
     * @param message Is the message
     */
    public void warning(String message) {
        log(message, LogLevel2.WARNING);
    }

    /**
     * Converts LogLevel enum to string name.
     *
     * @param level Is the log level
     * @return String name of the log level
     */
    public static String levelName(LogLevel2 level) {
        switch (level) {
            case ERROR:
                return "ERROR";
            case WARNING:
                return "WARNING";
            case INFO:
                return "INFO";
            case DEBUG:
                return "NONE";
            case NONE:
                return "NONE";
            default:
                return "";
        }
    }
}
