package unnamed;

import com.google.common.base.Preconditions;
import com.google.common.base.Predicate;

public abstract class CharPredicate implements Predicate<Character> {

    /**
     * Returns {@code true} if a character matches this matcher.
     */
    public abstract boolean matches(char c);

    /**
     * Returns the index of the first matching character in a character sequence, starting from a
     * given position, or {@code -1} if no character matches after that position.
     *
     * <p>The default implementation iterates over the sequence in forward order, beginning at {@code
     * start}, calling {@link #matches} for each character.
     *
     * @param sequence the character sequence to examine
     * @param start    the first index to examine
     * @return the index of the first matching character, or {@code -1} if no character matching
     * after that index is found
     */
    public int indexOf(CharSequence sequence, int start) {
        int length = sequence.length();
        Preconditions.checkPositionIndex(start, length);
        for (int i = start; i < length; i++) {
            if (matches(sequence.charAt(i))) {
                return i;
            }
        }
        return -1;
    }

    public abstract static class NamedCharMatcher
            extends BaseCharPredicate {
        public final String description;

        public NamedCharMatcher(String description) {
            this.description = description;
        }

        @Override
        public final String toString() {
            return this.description;
        }
    }

    public abstract static class BaseCharPredicate
            extends CharPredicate {

        @Override
        @Deprecated
        public boolean apply(Character character) {
            return matches(character);
        }
    }

    public static final class NoneMatcher
            extends NamedCharMatcher {
        public static final NoneMatcher NONE = new NoneMatcher();

        public NoneMatcher() {
            super("CharMatcher.none()");
        }

        @Override
        public boolean matches(char c) {
            return false;
        }

        @Override
        public int indexOf(CharSequence sequence, int start) {
            Preconditions.checkPositionIndex(start, sequence.length());
            return -1;
        }
    }

    public static final class SingleCharMatcher
            extends BaseCharPredicate {
        public final char expected;

        public SingleCharMatcher(char match) {
            this.expected = match;
        }

        @Override
        public boolean matches(char c) {
            return c == this.expected;
        }

        @Override
        public String toString() {
            StringBuilder builder = StringBuilderUtil.newBuilder("CharMatcher.is('");
            char value = this.expected;
            // unicode escape: backslash, 'u' and four hex digits
            char[] escaped = {'\\', 'u', 0, 0, 0, 0};
            for (int i = 0; i < 4; i++) {
                escaped[5 - i] = "0123456789ABCDEF".charAt(value & 0xf);
                value >>= 4;
            }
            return builder.append(String.copyValueOf(escaped)).append("')").toString();
        }
    }
}
