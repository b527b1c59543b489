package unnamed

/**
 * The state a player of the preload window is to reach (`WindowSessionInfo.targetSessionState`);
 * `PlayerWindow` handles them in this order.
 */
enum class SessionState3 { Playing, Paused, Preloaded }
