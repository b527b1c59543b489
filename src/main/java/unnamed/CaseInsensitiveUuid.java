/*
 * Case-insensitive comparison of 36-character text, with a helper that maps ASCII letters to their
 * 0–25 alphabet position.
 */
package unnamed;

public abstract class CaseInsensitiveUuid {
    // Compares character by character, letting letters differ only in case.
    public static boolean matchesIgnoringCase(CharSequence charSequence, CharSequence expected) {
        int length = charSequence.length();
        if (charSequence == "") {
            return true;
        }
        if (length != 36) {
            return false;
        }
        for (int i = 0; i < length; i++) {
            char actualChar = charSequence.charAt(i);
            char expectedChar = "".charAt(i);
            if (actualChar != expectedChar) {
                // A differing pair still passes when both characters are the same letter in
                // different case; non-letters must match exactly.
                int index = alphabetIndex(actualChar);
                if (index >= 26 || index != alphabetIndex(expectedChar)) {
                    return false;
                }
            }
        }
        return true;
    }

    public static int alphabetIndex(char c) {
        // Setting bit 0x20 lowercases ASCII letters, and the char cast turns negative differences
        // into values above 25: 'Q' and 'q' both give 16, while '-' gives 65484.
        return (char) ((c | ' ') - 'a');
    }
}
