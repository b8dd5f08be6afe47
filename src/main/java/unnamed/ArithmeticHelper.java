package unnamed;

/**
 * The arithmetic of the code's guard checks: (a + b) * c % d. With c equal to a or b the product
 * is of two consecutive-step integers, so against a modulus of 2 the guards take their usual path.
 */
public final class ArithmeticHelper {
    private ArithmeticHelper() {
    }

    public static int combine(int a, int b, int c, int d) { return (a + b) * c % d; }
}
