/*
 * Builds a ParserException from text plus a number, with the given cause; capacity only presizes
 * the builder, so "size " and 7 give "size 7".
 */
package unnamed;

import com.google.android.exoplayer2.ParserException;

public final class ParserExceptionFactory {
    
    public static ParserException createParserException(final int capacity, final String s, final int value, final Throwable t) {
        final StringBuilder sb = new StringBuilder(capacity);
        sb.append(s).append(value);
        return ParserException.a(sb.toString(), t);
    }
}
