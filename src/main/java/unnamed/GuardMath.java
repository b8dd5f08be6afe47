package unnamed;

/** Guard arithmetic, as in {@link ArithmeticHelper}: (a + b) * c % d. */
public final class GuardMath {
    private GuardMath() {
    }

    public static int mix(int a, int b, int c, int d) { return (a + b) * c % d; }
}
