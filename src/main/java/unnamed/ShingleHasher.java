/*
 * Builds a compact fingerprint of a set of texts. Inputs are visited in the order set by a
 * ShingleComparator. Each input is NFKC-normalized, lower-cased, split into lines, has its
 * apostrophes rewritten and is tokenized. Every run of shingleSize consecutive tokens becomes one
 * space-joined shingle. Distinct shingles collect in a set until maxHashes is reached. Each
 * shingle is then hashed by a TruncatedDigest and the bytes are appended to a HashOutput, whose
 * string form is returned. lastNormalized keeps the latest line that the apostrophe rewrite
 * changed.
 */
package unnamed;

import java.io.IOException;
import java.text.Normalizer;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.Locale;

public final class ShingleHasher {
    /**
     * Tokens per shingle; the constructor forces this to at least 1.
     */
    public final int shingleSize;
    /**
     * Cap on distinct shingles. A value of 1 or less stops right after the first shingle is added,
     * because the size check then fails at once.
     */
    public final int maxHashes;
    /**
     * Updated only when an apostrophe rewrite actually changed a line; otherwise it keeps its
     * previous value, which may be null.
     */
    public String lastNormalized;
    public final Digest digester;

    public final String buildShingleDigest(ArrayList normalizedInputs, ArrayList sortedIndexedInputs) {
        // Sorts the index list in place. normalizedInputs keeps its own order and is read through
        // each entry's index().
        Collections.sort(sortedIndexedInputs, new ShingleComparator(this));
        HashSet set = new HashSet();
        inputs:
        for (int i = 0; i < sortedIndexedInputs.size(); i++) {
            //get the input
            CharSequence input = (CharSequence) normalizedInputs.get(((IndexedValue) sortedIndexedInputs.get(i)).index());
            Normalizer.Form form = Normalizer.Form.NFKC;
            // Locale.US keeps lower-casing independent of the device locale.
            String normalized = Normalizer.normalize(input, form).toLowerCase(Locale.US);
            String[] lines = normalized.split("\n");
            // An input made only of newlines splits into an empty array and adds nothing.
            if (lines.length != 0) {
                for (int inputSplitNum = 0; inputSplitNum < lines.length; inputSplitNum++) {
                    String inputSplit = lines[inputSplitNum];
                    if (inputSplit.contains("'")) {
                        // separate a trailing 's from its word, turn every other apostrophe into a space
                        StringBuilder stringBuilder = new StringBuilder(inputSplit);
                        int j = 1;
                        boolean needsUpdate = false;
                        // j runs only from 1 to length-2, so an apostrophe at the start or at the
                        // very end of a line, as in "dogs'", is never examined.
                        while (j + 2 <= stringBuilder.length()) {
                            if (stringBuilder.charAt(j) == '\'') {
                                if (stringBuilder.charAt(j - 1) != ' ') {
                                    if ((stringBuilder.charAt(j + 1) == 's' || stringBuilder.charAt(j + 1) == 'S')
                                            && (j + 2 == stringBuilder.length() || stringBuilder.charAt(j + 2) == ' ')) {
                                        // A trailing 's is split off as its own token. For
                                        // example, "it's cat" becomes "it 's cat", and j jumps
                                        // past the s.
                                        stringBuilder.insert(j, ' ');
                                        j += 2;
                                    } else {
                                        // Any other apostrophe after a non-space becomes a space,
                                        // so "don't" becomes "don t".
                                        stringBuilder.setCharAt(j, ' ');
                                    }
                                } else {
                                    stringBuilder.setCharAt(j, ' ');
                                }
                                needsUpdate = true;
                            }
                            j++;
                        }
                        String result = null;
                        if (needsUpdate) {
                            result = stringBuilder.toString();
                        }

                        if (result != null) {
                            lastNormalized = result;
                            inputSplit = result;
                        }
                    }
                    String[] tokens = Tokenizer.tokenize(inputSplit, true);
                    // Lines with fewer tokens than shingleSize add nothing to the set.
                    if (tokens.length >= shingleSize) {
                        // add every run of shingleSize consecutive tokens until maxHashes is reached
                        int k = 0;
                        shingles:
                        while (k < tokens.length) {
                            // For tokens [a, b, c, d] and shingleSize 2, this yields "a b", "b c"
                            // and "c d". Repeats from any line or input are kept only once by the
                            // set.
                            StringBuilder hashKeyBuilder = new StringBuilder();
                            int l = 0;
                            while (true) {
                                if (l >= shingleSize) {
                                    String hashKey = hashKeyBuilder.toString();
                                    set.add(hashKey);
                                    if (set.size() < maxHashes) {
                                        k++;
                                        continue shingles;
                                    }
                                    // Reaching maxHashes stops all processing at once, including
                                    // any remaining lines and inputs.
                                    break inputs;
                                }
                                if (l + k >= tokens.length) {
                                    // The window has run past the last token, so no further
                                    // shingle fits on this line.
                                    break;
                                }
                                if (l > 0) {
                                    hashKeyBuilder.append(" ");
                                }

                                hashKeyBuilder.append(tokens[k + l]);
                                l++;
                            }
                            break;
                        }

                        if (set.size() >= maxHashes) {
                            break inputs;
                        }
                    }
                }
            }
        }

        HashOutput hashOutput = new HashOutput();
        // A HashSet does not keep insertion order, so the digests are written in the set's own
        // order.
        for (String hashKey : (HashSet<String>)set) {
            try {
                byte[] digest = digester.truncatedHash(hashKey);
                hashOutput.byteStream.write(digest);
            } catch (IOException e) {
                Logger9.error("Error while writing hash to byteStream", e);
                // On a write failure the loop stops, and the bytes already written still form the
                // result.
                break;
            }
        }

        String result = hashOutput.toString();
        return result;
    }

    public ShingleHasher(int maxHashes, int m, int k) {
        this.maxHashes = maxHashes;
        // m outside 0 to 64 falls back to 64, so 100 or -1 becomes 64 while 0 is kept. The result
        // is the width passed to TruncatedDigest.
        if (m > 64 || m < 0) {
            m = 64;
        }

        // k of 0 or less becomes 1, so each shingle holds at least one token.
        if (k <= 0) {
            k = 1;
        }

        this.shingleSize = k;
        digester = new TruncatedDigest(m);
    }
}
