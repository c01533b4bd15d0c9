package json;

import java.io.IOException;

/**
 * An internal class to contribute JSON String manipulation methods.
 *
 */
class JsonStrings {
    /**
     * A {@link QuoteCheck} strategy which implements a more "lenient" quoting check
     * than {@link StrictQuoteCheck}.
     */
    public static final LenientQuoteCheck lenientQuoteCheck = new LenientQuoteCheck();
    /**
     * A {@link QuoteCheck} strategy which implements a no thinking approach to quoting.
     * It always says something needs quotes!
     */
    public static final AlwaysQuote alwaysQuote = new AlwaysQuote();
    /**
     * A {@link QuoteCheck} strategy which implements a strict quoting check, which
     * also asks for quotes around numerical data.
     */
    public static final StrictQuoteCheck strictQuoteCheck = new StrictQuoteCheck();
    /**
     * An {@link Escaper} which implements the minimum character escaping required
     * by the Json specification.
     */
    public static final BasicEscaper basicEscaper = new BasicEscaper();
    /**
     * An {@link Escaper} which implements most character escaping allowed by the
     * JSON specification. This includes the same set of character as
     * {@link #basicEscaper} but also encodes forward slash characters.
     */
    public static final SlashEscaper slashEscaper = new SlashEscaper();

    public interface Escaper {
        /**
         * Escapes the given String <code>s</code> and appends to the given
         * {@link Appendable}
         * 
         * @param s
         *            The String in need of escaping
         * @param out
         *            The Appendable to receive any output.
         */
        void escape(String s, Appendable out);
    }

    public interface QuoteCheck {
        /**
         * Checks whether the given String needs quotes when written as JSON.
         * 
         * @param str
         * @return true if the string needs quotes, false if not
         */
        boolean requiresQuotes(String str);
    }

    static class SlashEscaper implements Escaper {
        @Override
        public void escape(String s, Appendable out) {
            try {
                int len = s.length();
                for (int i = 0; i < len; i++) {
                    char c = s.charAt(i);
                    switch (c) {
                        case '"':
                            out.append("\\\"");
                            break;
                        case '\\':
                            out.append("\\\\");
                            break;
                        case '/':
                            out.append("\\/");
                            break;
                        case '\b':
                            out.append("\\b");
                            break;
                        case '\f':
                            out.append("\\f");
                            break;
                        case '\n':
                            out.append("\\n");
                            break;
                        case '\r':
                            out.append("\\r");
                            break;
                        case '\t':
                            out.append("\\t");
                            break;
                        default:
                            // Control characters and the 0x2000 - 0x20FF block get a four-digit hex escape.
                            if ((c >= 0 && c <= 31) ||
                                    (c >= 127 && c <= 159) ||
                                    (c >= 8192 && c <= 8447)) {
                                out.append("\\u");
                                out.append("0123456789ABCDEF".charAt((c >> 12) & 0xF));
                                out.append("0123456789ABCDEF".charAt((c >> 8) & 0xF));
                                out.append("0123456789ABCDEF".charAt((c >> 4) & 0xF));
                                out.append("0123456789ABCDEF".charAt((c >> 0) & 0xF));
                                break;
                            }
                            out.append(c);
                    }
                }
            } catch (IOException ex) {
                throw new RuntimeException("Impossible Error");
            }
        }

        private SlashEscaper() {
        }
    }

    static class BasicEscaper implements Escaper {
        @Override
        public void escape(String s, Appendable out) {
            try {
                int len = s.length();
                for (int i = 0; i < len; i++) {
                    char c = s.charAt(i);
                    switch (c) {
                        case '"':
                            out.append("\\\"");
                            break;
                        case '\\':
                            out.append("\\\\");
                            break;
                        case '\b':
                            out.append("\\b");
                            break;
                        case '\f':
                            out.append("\\f");
                            break;
                        case '\n':
                            out.append("\\n");
                            break;
                        case '\r':
                            out.append("\\r");
                            break;
                        case '\t':
                            out.append("\\t");
                            break;
                        default:
                            // Control characters and the 0x2000 - 0x20FF block get a four-digit hex escape.
                            if ((c >= 0 && c <= 31) ||
                                    (c >= 127 && c <= 159) ||
                                    (c >= 8192 && c <= 8447)) {
                                out.append("\\u");
                                out.append("0123456789ABCDEF".charAt((c >> 12) & 0xF));
                                out.append("0123456789ABCDEF".charAt((c >> 8) & 0xF));
                                out.append("0123456789ABCDEF".charAt((c >> 4) & 0xF));
                                out.append("0123456789ABCDEF".charAt((c >> 0) & 0xF));
                                break;
                            }
                            out.append(c);
                    }
                }
            } catch (IOException ex) {
                throw new RuntimeException("Impossible Exeption");
            }
        }

        private BasicEscaper() {
        }
    }

    static class StrictQuoteCheck implements QuoteCheck {
        /**
         * Strict quoting check. The most notable difference to "lenient" quoting is
         * that "strict" quoting results in numerical data being quoted. <br>
         * <br>
         * This method attempts to understand several aspects of Javascript numerical
         * syntax as well as a variety of literals.
         * 
         * @param str
         *            the string in need of a quoting sanity check.
         * @return <code>true</code> if the input {@link String} requires quotations
         *         when encoded as JSON or false if the input string may be encoded
         *         without quotation.
         */
        @Override
        public boolean requiresQuotes(String str) {
            if (str == null) {
                return false;
            }
            int len = str.length();
            if (len == 0) {
                return true;
            }
            if (str.trim() != str) {
                return true;
            }
            char c = str.charAt(0);
            if (isStructural(c) || needsUnicodeEscape(c)) {
                return true;
            }
            for (int i = 1; i < len; i++) {
                c = str.charAt(i);
                if (isTerminator(c) || needsUnicodeEscape(c)) {
                    return true;
                }
            }
            // String reserved as a literal
            if (isLiteral(str)) {
                return true;
            }
            c = str.charAt(0);
            if ((c >= '0' && c <= '9') || c == '-') {
                // Naievly treat this as a "number" under Javascript's rules.
                int i;
                for (i = 1; i < len; i++) {
                    c = str.charAt(i);
                    if (c < '0' || c > '9') {
                        break;
                    }
                }
                // Did we consume it all? If so, then this is a "number"!
                if (i == len) {
                    return true;
                }
                if (c == '.') { // We got a decimal point
                    i++;
                }
                for (; i < len; i++) {
                    c = str.charAt(i);
                    if (c < '0' || c > '9') {
                        break;
                    }
                }
                if (i == len) {
                    return true;
                }
                if (c == 'E' || c == 'e') { // We got an exponent
                    i++;
                    if (i == len) {
                        return false;
                    }
                    c = str.charAt(i);
                    // Check for an optional sign.
                    if (c == '+' || c == '-') {
                        i++;
                    }
                }
                if (i == len) {
                    return false;
                }
                for (; i < len; i++) {
                    c = str.charAt(i);
                    if (c < '0' || c > '9') {
                        break;
                    }
                }
                // One final "i == len" test and that is it.
                return i == len;
            }
            // If we've made it this far, we must conclude this isn't a number.
            return false;
        }

        private StrictQuoteCheck() {
        }
    }

    static class LenientQuoteCheck implements QuoteCheck {
        /**
         * This method implements a surface-level analysis of the input String to
         * determine if any quoting is required to output it as something other than a
         * string and should <b>not</b> be construed as some kind of validation tool!
         * <br>
         * This method will attempt to determine whether the various tokens are made of
         * or contain any of the "terminating" characters.
         * 
         * @param str
         *            the string in need of a quoting sanity check.
         * @return <code>true</code> if the input {@link String} requires quotations
         *         when encoded as JSON or false if the input string may be encoded
         *         without quotation.
         */
        @Override
        public boolean requiresQuotes(String str) {
            // Skip null strings as they're inherently quoteless.
            if (str == null) {
                return false;
            }
            int len = str.length();
            // An empty string always needs quotes.
            if (len == 0) {
                return true;
            }
            if (str.trim() != str) {
                return true;
            }
            char c = str.charAt(0);
            // If the first character of the String is decidedly a number or a hyphen, this
            // is almost certainly numeric data and not a string.
            if ((c >= '0' && c <= '9') || c == '-') {
                return true;
            }
            for (int i = 0; i < len; i++) {
                c = str.charAt(i);
                if (isWhitespace(c)) {
                    return true;
                }
                if (isStructural(c)) {
                    return true;
                }
                if (isLineControl(c)) {
                    return true;
                }
                if (needsUnicodeEscape(c)) {
                    return true;
                }
            }
            // String reserved as a literal
            if (isLiteral(str)) {
                return true;
            }
            return false;
        }

        private LenientQuoteCheck() {
        }
    }

    static class AlwaysQuote implements QuoteCheck {
        /**
         * This method always returns true.
         */
        @Override
        public boolean requiresQuotes(String str) {
            return true;
        }

        private AlwaysQuote() {
        }
    }

    /**
     * Evaluates whether the given string is a literal keyword within JSON. That is,
     * a root-level token not surrounded by quotes such as <code>null</code>
     * <code>true</code> <code>false</code> or <code>NaN</code>.
     * 
     * @param str
     *            The string under evaluation.
     * @return <code>true</code> if the given string is a literal keyword such as
     *         <code>true</code>, <code>false</code>, <code>null</code>,
     *         <code>NaN</code>, etc. Otherwise, <code>false</code>.
     */
    public static boolean isLiteral(String str) {
        if (str.length() < 3) {
            return false;
        }
        char c = str.charAt(0);
        // Only continue evaluation if the first letter is plausibly a literal
        if (c == 'n') {
            return "null".equals(str);
        } else if (c == 't') {
            return "true".equals(str);
        } else if (c == 'f') {
            return "false".equals(str);
        } else if (c == 'N') {
            return "NaN".equals(str);
        }
        return false;
    }

    public static boolean isWhitespace(char c) {
        return c == '\r' || c == '\n' || c == '\t' || c == ' ';
    }

    public static boolean isStructural(char c) {
        return c == '{' || c == '[' || c == ',' || c == '}' || c == ']' ||
                c == ':' || c == '\'' || c == '"';
    }

    public static boolean isLineControl(char c) {
        return c == '\b' || c == '\f' || c == '\n';
    }

    public static boolean isTerminator(char c) {
        return c == '}' || c == ']' || c == ',' || c == ':';
    }

    /**
     * Determines whether the given character should be written as a 4-digit
     * hexidecimal escape within JSON.
     * 
     * @param c
     *            The character at hand
     * @return <code>true</code> when the given character is a control character
     *         or lies in the 0x2000 - 0x20FF block.
     */
    public static boolean needsUnicodeEscape(char c) {
        return (c >= 0 && c <= 31) ||
                (c >= 127 && c <= 159) ||
                (c >= 8192 && c <= 8447);
    }
}
