package unnamed;

public final class TextBuilderUtils {

    /**
     * Appends `lhs + delimiter + rhs` into `stringBuilder`
     * @param stringBuilder The StringBuilder that is appended.
     * @param lhs The left operand.
     * @param delimiter The delimiter between the two operands.
     * @param rhs The right operand.
     */
    public static void appendSeparated(
            StringBuilder stringBuilder,
            String lhs,
            char delimiter,
            String rhs) {

        // A null lhs or rhs appends the text "null", as StringBuilder does.
        stringBuilder.append(lhs);
        stringBuilder.append(delimiter);
        stringBuilder.append(rhs);
    }
}
