/*
 * Orders player/request map entries by the declaration order of each entry's target session state,
 * lowest ordinal first.
 */
package unnamed

class PlayerStateComparator : Comparator<Map.Entry<MediaPlayer2, WindowSessionInfo>> {
    override fun compare(
            o1: Map.Entry<MediaPlayer2, WindowSessionInfo>,
            o2: Map.Entry<MediaPlayer2, WindowSessionInfo>
    ): Int {
        return compareValues(o1.value.targetSessionState.ordinal, o2.value.targetSessionState.ordinal)
    }
}
