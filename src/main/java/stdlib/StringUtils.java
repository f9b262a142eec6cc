/*
 * Provides Kotlin-style text helpers on Java strings and CharSequences: searching, replacing,
 * trimming, blank and prefix or suffix tests, and a limit check. indexOf uses String.indexOf when
 * the search is case-sensitive on a String. Otherwise it calls indexOfCharSequence, which walks a
 * clamped range of indices forward or backward and tests each position with a region-match helper.
 * contains and replace are built on indexOf, and indexOfWithDefaults fills in default arguments
 * from a bit mask before calling it.
 */
package stdlib;

import app.util.AppHelpers;

import java.util.Collection;
import java.util.Iterator;

import ranges.ClosedIntRange;
import ranges.Progression;
import ranges.ProgressionIterator;

import app.util.AppUtils;

import kotlin.jvm.internal.Intrinsics;

public abstract class StringUtils extends StringUtilsBase {
    public static boolean endsWith(String text, String suffix) {
        Intrinsics.checkNotNullParameter(text, "<this>");
        Intrinsics.checkNotNullParameter(suffix, "suffix");
        return text.endsWith(suffix);
    }

    public static final int indexOf(CharSequence text, String string, int startIndex, boolean ignoreCase) {
        Intrinsics.checkNotNullParameter(text, "<this>");
        Intrinsics.checkNotNullParameter(string, "string");
        // Only a case-sensitive search in a String takes the JDK fast path, and every other case
        // uses the manual scan up to the text's length.
        return !ignoreCase && text instanceof String ? ((String) text).indexOf(string, startIndex)
                : indexOfCharSequence(text, string, startIndex, text.length(), ignoreCase, false);
    }

    /**
     * In a forward search the range runs from max(startIndex, 0) to min(endIndex, length), so
     * index == length can match only an empty pattern. A backward search runs from min(startIndex,
     * lastIndex) down to max(endIndex, 0). Example: text "abcab", pattern "ab", start 1, forward:
     * indices 1 and 2 fail, and 3 matches, so 3 is returned.
     */
    public static final int indexOfCharSequence(CharSequence text, CharSequence other, int startIndex, int endIndex, boolean ignoreCase, boolean last) {
        Progression indices;
        if (!last) {
            startIndex = startIndex < 0 ? 0 : startIndex;
            int length;
            indices = new ClosedIntRange(startIndex, endIndex > (length = text.length()) ? length : endIndex);
        } else {
            int lastCharIndex = lastIndex(text);
            int from = startIndex > lastCharIndex ? lastCharIndex : startIndex;
            int to = endIndex < 0 ? 0 : endIndex;
            indices = new Progression(from, to, -1);
        }

        boolean isString = text instanceof String;
        int index = indices.first;
        int step = indices.step;
        int end = indices.last;
        if (isString && other instanceof String) {
            // An empty range, such as a start beyond the end, skips the loop and falls through to
            // -1.
            if (step > 0 && index <= end || step < 0 && end <= index) {
                while (true) {
                    String otherString = (String) other;
                    String textString = (String) text;
                    // The pattern is the receiver at offset 0 and the text is compared at index,
                    // so a match means the whole pattern fits at that position.
                    if (regionMatchesImpl(0, index, other.length(), otherString, textString, ignoreCase)) {
                        return index;
                    }
                    if (index == end) {
                        return -1;
                    }
                    index += step;
                }
            }
        } else if (step > 0 && index <= end || step < 0 && end <= index) {
            // Same scan for non-String inputs: it stops at the first matching index or returns -1
            // once index reaches end.
            for (; !regionMatchesCharSequence(other, text, index, other.length(), ignoreCase); index += step) {
                if (index == end) {
                    return -1;
                }
            }
            return index;
        }
        return -1;
    }

    public static final boolean isBlank(CharSequence text) {
        Intrinsics.checkNotNullParameter(text, "<this>");
        int length = text.length();
        boolean blank = true;
        if (length != 0) {
            // An empty text skips this scan and counts as blank, and otherwise the text is blank
            // only if every character passes the whitespace test.
            Iterable indices = new ClosedIntRange(0, text.length() - 1);
            boolean allWhitespace;
            check: {
                if (indices instanceof Collection && ((Collection) indices).isEmpty()) {
                    allWhitespace = true;
                } else {
                    Iterator iterator = indices.iterator();

                    while (iterator.hasNext()) {
                        // The first character that is not whitespace ends the scan with false.
                        if (!AppUtils.isSpaceOrWhitespace(text.charAt(((ProgressionIterator) iterator).nextInt()))) {
                            allWhitespace = false;
                            break check;
                        }
                    }

                    allWhitespace = true;
                }
            }

            if (!allWhitespace) {
                blank = false;
            }
        }

        return blank;
    }

    /**
     * Compares text[0, length) with other[otherOffset, otherOffset + length). Out-of-range offsets
     * or lengths return false instead of throwing. Example: text "Ab", other "xaB", offset 1,
     * length 2, ignoreCase true gives true.
     */
    public static final boolean regionMatchesCharSequence(CharSequence text, CharSequence other, int otherOffset, int length, boolean ignoreCase) {
        Intrinsics.checkNotNullParameter(text, "<this>");
        Intrinsics.checkNotNullParameter(other, "other");
        if (otherOffset >= 0 && text.length() - length >= 0 && otherOffset <= other.length() - length) {
            for (int i = 0; i < length; ++i) {
                char thisChar = text.charAt(0 + i);
                char otherChar = other.charAt(otherOffset + i);
                boolean matches = true;
                if (thisChar != otherChar) {
                    if (ignoreCase) {
                        char thisUpper = Character.toUpperCase(thisChar);
                        char otherUpper = Character.toUpperCase(otherChar);
                        // Characters match if their uppercase forms are equal or the lowercase
                        // forms of those uppercase forms are equal.
                        if (thisUpper != otherUpper && Character.toLowerCase(thisUpper) != Character.toLowerCase(otherUpper)) {
                            matches = false;
                        }
                    } else {
                        matches = false;
                    }
                }

                if (!matches) {
                    return false;
                }
            }

            return true;
        } else {
            return false;
        }
    }

    /**
     * Replaces every occurrence from left to right without overlaps. Example: "a.b.c" with "." to
     * "-" finds 1, then searches from 2 and finds 3, then from 4 and finds nothing, giving
     * "a-b-c". With an empty oldValue on "ab", matches at 0, 1 and 2 give "-a-b-".
     */
    public static String replace(String text, String oldValue, String newValue) {
        Intrinsics.checkNotNullParameter(text, "<this>");
        int occurrence = indexOf(text, oldValue, 0, false);
        if (occurrence >= 0) {
            int oldLength = oldValue.length();
            // Advance by at least one character so an empty oldValue still progresses.
            int searchStep = 1;
            if (oldLength >= 1) {
                searchStep = oldLength;
            }

            int remainingLength = text.length() - oldLength;
            int capacity = newValue.length() + remainingLength;
            // A negative capacity can only come from int overflow of the summed lengths.
            if (capacity < 0) {
                throw new OutOfMemoryError();
            } else {
                StringBuilder builder = new StringBuilder(capacity);
                int copyStart = 0;

                do {
                    builder = builder.append(text, copyStart, occurrence).append(newValue);
                    copyStart = occurrence + oldLength;
                    // This stops the loop once a match sits at the very end, which only an empty
                    // oldValue can reach.
                    if (occurrence >= text.length()) {
                        break;
                    }

                    occurrence = indexOf(text, oldValue, occurrence + searchStep, false);
                } while (occurrence > 0);

                text = builder.append(text, copyStart, text.length()).toString();
                Intrinsics.checkNotNullExpressionValue(text, "stringBuilder.append(this, i, length).toString()");
                return text;
            }
        } else {
            return text;
        }
    }

    /**
     * Zero is accepted, and any negative limit throws IllegalArgumentException with the value in
     * the message.
     */
    public static final void checkLimit(int limit) {
        boolean valid = limit >= 0;

        if (!valid) {
            String message = AppHelpers.concat("Limit must be non-negative, but was ", limit);
            throw new IllegalArgumentException(message.toString());
        }
    }

    public static boolean startsWith(String text, String prefix) {
        Intrinsics.checkNotNullParameter(text, "<this>");
        return text.startsWith(prefix);
    }

    /**
     * The delimiter is always '.': "photo.tar.gz" gives "gz", "name." gives "", and text without a
     * dot, including empty text, returns missingDelimiterValue.
     */
    public static final String substringAfterLast(String text, String missingDelimiterValue) {
        Intrinsics.checkNotNullParameter(text, "<this>");
        Intrinsics.checkNotNullParameter(missingDelimiterValue, "missingDelimiterValue");
        int dotIndex = text.lastIndexOf('.', lastIndex(text));
        if (dotIndex != -1) {
            String suffix = text.substring(dotIndex + 1, text.length());
            Intrinsics.checkNotNullExpressionValue(suffix, "this as java.lang.String\u2026ing(startIndex, endIndex)");
            missingDelimiterValue = suffix;
        }

        return missingDelimiterValue;
    }

    /**
     * First advances start past leading whitespace, then moves end back past trailing whitespace.
     * Example: "  ab " ends with start 2 and end 3, giving "ab". An all-whitespace string pushes
     * start past end, giving an empty sequence.
     */
    public static final CharSequence trim(String text) {
        int end = text.length() - 1;
        int start = 0;
        boolean startFound = false;

        while (start <= end) {
            boolean whitespace = AppUtils.isSpaceOrWhitespace(text.charAt(!startFound ? start : end));
            if (!startFound) {
                if (!whitespace) {
                    startFound = true;
                } else {
                    ++start;
                }
                continue;
            }
            if (!whitespace) {
                break;
            }
            --end;
        }

        return text.subSequence(start, end + 1);
    }

    public static boolean contains(CharSequence text, String other) {
        // Mask 2 forces start index 0, and the search is case-sensitive.
        return indexOfWithDefaults(text, other, 0, false, 2) >= 0;
    }

    public static final boolean equalsIgnoreCase(String first, String second) {
        // Two nulls count as equal, and a null compared with a non-null value does not.
        return first == null ? second == null : first.equalsIgnoreCase(second);
    }

    public static final int lastIndex(CharSequence text) {
        Intrinsics.checkNotNullParameter(text, "<this>");
        // Returns -1 for an empty sequence.
        return text.length() - 1;
    }

    // Bit 2 of the mask selects the default start index, bit 4 the default case sensitivity.
    public static int indexOfWithDefaults(CharSequence text, String string, int startIndex, boolean ignoreCase, int mask) {
        if ((mask & 2) != 0) {
            startIndex = 0;
        }

        if ((mask & 4) != 0) {
            ignoreCase = false;
        }

        return indexOf(text, string, startIndex, ignoreCase);
    }

    public static final boolean regionMatchesImpl(int thisOffset, int otherOffset, int length, String text, String other, boolean ignoreCase) {
        Intrinsics.checkNotNullParameter(text, "<this>");
        Intrinsics.checkNotNullParameter(other, "other");
        // Takes the case-insensitive regionMatches overload only when ignoreCase is true.
        return !ignoreCase ? text.regionMatches(thisOffset, other, otherOffset, length) : text.regionMatches(ignoreCase, thisOffset, other, otherOffset, length);
    }
}
