/*
 * Static string helper that NStackTrace uses to remove the quote characters around thread names.
 */
package com.valnovio.stacktraceparser;

final class Utils {

    private Utils() {
    }

    /**
     * Trims characters in chars from both ends, e.g. "\"main\"" gives "main"; null gives null, and
     * a value made only of set characters gives an empty string.
     */
    public static String strip(String value, String chars) {
        if (null == value) return null;
        char[] charsArr = chars.toCharArray();
        int i=0, j = value.length() - 1;
        for (; i < j; i++)
            if (!contains(charsArr, value.charAt(i)))
                break;
        for (; i <= j; j--)
            if (!contains(charsArr, value.charAt(j)))
                break;
        return value.substring(i, j + 1);
    }

    private static boolean contains(char[] chars, char ch) {
        for (char element : chars)
            if (element == ch)
                return true;
        return false;
    }

}
