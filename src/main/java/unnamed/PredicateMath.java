package unnamed;

/** Guard arithmetic, as in {@link ArithmeticHelper}: (a + b) * c % d. */
public final class PredicateMath {
    private PredicateMath() {
    }

    public static int evaluate(int a, int b, int c, int d) { return (a + b) * c % d; }
}
