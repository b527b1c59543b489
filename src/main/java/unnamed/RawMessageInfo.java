/*
 * Holds a default message instance, an info string and an object array, and decodes a flags
 * integer once from the leading chars of info. hasSecondFlag and getMode read bits of that
 * integer. info must hold at least one char, or charAt throws.
 */
package unnamed;

public final class RawMessageInfo implements MessageInfo2 {
    public final ProtoMessage11 defaultInstance;
    public final String info;
    public final Object[] objects;
    public final int flags;

    public RawMessageInfo(ProtoMessage11 defaultInstance, String info, Object[] objects) {
        this.defaultInstance = defaultInstance;
        this.info = info;
        this.objects = objects;
        // The flags are packed 13 bits per char; chars below the surrogate range end the value
        char firstChar = info.charAt(0);
        if (firstChar < '\uD800') {
            this.flags = firstChar;
            return;
        }
        int result = firstChar & 0x1FFF;
        int shift = 13;
        int index = 1;
        while (true) {
            char nextChar = info.charAt(index++);
            if (nextChar >= '\uD800') {
                result |= (nextChar & 0x1FFF) << shift;
                shift += 13;
            } else {
                // Worked example: chars 0xD801 then 0x0002 give 0x1801 from the low 13 bits, then
                // 0x1801 | (2 << 13) = 22529.
                this.flags = result | (nextChar << shift);
                return;
            }
        }
    }

    public final String getInfo() {
        return this.info;
    }

    public final Object[] getObjects() {
        return this.objects;
    }

    @Override
    public final ProtoMessage11 getDefaultInstance() {
        return this.defaultInstance;
    }

    @Override
    public final boolean hasSecondFlag() {
        return (this.flags & 2) == 2;
    }

    @Override
    public final int getMode() {
        // Bit 0 takes priority over bit 2, so flags 5 yields mode 1; with neither bit set the mode
        // is 2.
        if ((this.flags & 1) != 0) {
            return 1;
        }
        if ((this.flags & 4) == 4) {
            return 3;
        }
        return 2;
    }
}
