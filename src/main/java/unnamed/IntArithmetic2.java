/*
 * Computes (round − enemyTeam × heroTeam) / residualQuotient with truncating int division, e.g.
 * (17 − 2×3) / 4 = 2; a zero divisor throws ArithmeticException.
 */
package unnamed;

public final class IntArithmetic2 {

    public static int residualQuotient(int heroTeam, int enemyTeam, int round, int residualQuotient) {
        return ((round - (enemyTeam * heroTeam)) / residualQuotient);
    }
}
