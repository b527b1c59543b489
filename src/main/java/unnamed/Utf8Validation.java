/*
 * Checks byte ranges for well-formed UTF-8, including sequences split across chunks. The fast
 * check skips a prefix of non-negative bytes, and the slow check then walks multi-byte sequences.
 * Both return 0 when the range ends cleanly, -1 when it is malformed, or a packed state when a
 * sequence is cut off at the limit. validateFrom takes such a state and continues with the next
 * chunk.
 */
package unnamed;

public abstract class Utf8Validation {
    // partial1..partial3 pack the leading bytes of an incomplete sequence into a state value, or return -1 if malformed.
    public static int partial1(int b0) {
        // Any lead byte above -12 is rejected. The lead itself is the state, and its sign-extended
        // upper bits make the second and third slots decode as 0, meaning not yet read.
        return b0 > -12 ? -1 : b0;
    }

    public static int partial2(int b0, int b1) {
        if (b0 > -12 || b1 > -65) {
            return -1;
        }
        // The lead sits in the low byte with ones above it, so XOR with b1 << 8 leaves ~b1 in the
        // second byte, which validateFrom undoes with ~(state >> 8). Because b1 is negative, the
        // third slot comes out as 0.
        return b0 ^ (b1 << 8);
    }

    public static int partial3(int b0, int b1, int b2) {
        if (b0 > -12 || b1 > -65 || b2 > -65) {
            return -1;
        }
        // Uses the same packing with b2 added in the third byte. Every accepted byte is negative,
        // so a stored slot is never 0, and 0 always means not yet seen.
        return (b0 ^ (b1 << 8)) ^ (b2 << 16);
    }

    // Builds the state for a sequence cut off at the end of the input; index points just past its lead byte.
    public static int partialTail(byte[] bytes, int index, int limit) {
        // remaining counts the bytes after the lead. The shown callers pass only 0 to 2; any other
        // value reaches InternalErrors.fail.
        byte lead = bytes[index - 1];
        int remaining = limit - index;
        if (remaining != 0) {
            if (remaining != 1) {
                if (remaining == 2) {
                    return partial3(lead, bytes[index], bytes[index + 1]);
                }
                InternalErrors.fail();
                return 0;
            }
            return partial2(lead, bytes[index]);
        } else {
            return partial1(lead);
        }
    }

    public static boolean isWellFormed(byte[] bytes) {
        return isWellFormedRange(bytes, 0, bytes.length);
    }

    public static boolean isWellFormedRange(byte[] bytes, int index, int limit) {
        return validateFast(bytes, index, limit) == 0;
    }

    // Resumes validation from a packed state; returns 0 if complete, -1 if malformed, otherwise the new state.
    public static int validateFrom(int state, byte[] bytes, int index, int limit) {
        int savedThird;
        int third;
        if (state != 0) {
            byte first = (byte) state;
            // With no new bytes the state is returned unchanged.
            if (index >= limit) {
                return state;
            }
            // A lead below -32 needs one byte of at most -65, and a lead below -62 is rejected.
            // For example, a chunk ending in -61 yields state -61; if the next chunk starts with
            // -87, validation goes on from the following byte.
            if (first < -32) {
                if (first < -62) {
                    return -1;
                }
                if (bytes[index] > -65) {
                    return -1;
                }
                return validateFast(bytes, index + 1, limit);
            } else if (first < -16) {
                // The second byte comes from the state, or is read from the input when its slot is
                // 0. If that byte is the last one, a fresh two-byte state is returned instead.
                byte second = (byte) (~(state >> 8));
                if (second == 0) {
                    int next = index + 1;
                    second = bytes[index];
                    if (next >= limit) {
                        return partial2(first, second);
                    }
                    index = next;
                }
                if (second > -65) {
                    return -1;
                }
                // A lead of -32 needs a second byte of at least -96, and a lead of -19 needs one
                // below -96. Any other lead in this branch accepts any second byte of at most -65.
                if ((first != -32 || second >= -96) && (first != -19 || second < -96)) {
                    return bytes[index] > -65 ? -1 : validateFast(bytes, index + 1, limit);
                }
                return -1;
            } else {
                // For a lead of -16 or more, the second and third bytes are each taken from the
                // state or read from the input. A new partial state is returned whenever the input
                // ends before the fourth byte.
                byte second = (byte) (~(state >> 8));
                if (second == 0) {
                    int next = index + 1;
                    second = bytes[index];
                    if (next >= limit) {
                        return partial2(first, second);
                    }
                    index = next;
                    savedThird = 0;
                } else {
                    savedThird = (byte) (state >> 16);
                }
                if (savedThird == 0) {
                    int next = index + 1;
                    third = bytes[index];
                    if (next >= limit) {
                        return partial3(first, second, third);
                    }
                    index = next;
                } else {
                    third = savedThird;
                }
                if (second > -65) {
                    return -1;
                }
                // The shift-and-add test on the lead and second byte must give 0, the same test
                // validateSlow uses.
                if (((first << 28) + (second + 112)) >> 30 != 0 || third > -65) {
                    return -1;
                }
                return bytes[index] > -65 ? -1 : validateFast(bytes, index + 1, limit);
            }
        } else {
            return validateFast(bytes, index, limit);
        }
    }

    // Skips the leading ASCII bytes before the full check.
    public static int validateFast(byte[] bytes, int index, int limit) {
        // Non-negative bytes are single-byte characters and need no further check.
        while (index < limit && bytes[index] >= 0) {
            index++;
        }
        if (index >= limit) {
            return 0;
        }
        return validateSlow(bytes, index, limit);
    }

    public static int validateSlow(byte[] bytes, int index, int limit) {
        while (index < limit) {
            int next = index + 1;
            byte first = bytes[index];
            if (first < 0) {
                if (first >= -32) {
                    if (first >= -16) {
                        // A lead of -16 or more takes four bytes. With fewer than three bytes
                        // after it, partialTail packs what remains.
                        if (next >= limit - 2) {
                            return partialTail(bytes, next, limit);
                        }
                        int thirdIndex = index + 2;
                        byte second = bytes[next];
                        if ((first << 28) + (second + 112) >> 30 != 0 || second > -65) {
                            return -1;
                        }
                        int fourthIndex = index + 3;
                        if (bytes[thirdIndex] > -65) {
                            return -1;
                        }
                        index += 4;
                        if (bytes[fourthIndex] > -65) {
                            return -1;
                        }
                    } else if (next >= limit - 1) {
                        // A lead from -32 to -17 takes three bytes. With fewer than two bytes
                        // after it, the tail is packed instead.
                        return partialTail(bytes, next, limit);
                    } else {
                        int thirdIndex = index + 2;
                        byte second = bytes[next];
                        if (second > -65) {
                            return -1;
                        }
                        if ((first != -32 || second >= -96) && (first != -19 || second < -96)) {
                            index += 3;
                            if (bytes[thirdIndex] > -65) {
                                return -1;
                            }
                        } else {
                            return -1;
                        }
                    }
                } else if (next >= limit) {
                    // A lead below -32 that is the last byte becomes the state as is, without the
                    // -12 check that partial1 applies.
                    return first;
                } else {
                    if (first < -62) {
                        return -1;
                    }
                    index += 2;
                    if (bytes[next] > -65) {
                        return -1;
                    }
                }
                // After a multi-byte sequence, next is reset to the advanced index so the loop
                // resumes just past it.
                next = index;
            }
            index = next;
        }
        return 0;
    }
}
