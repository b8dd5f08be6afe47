/*
 * Presents year values without a sign. Reading flips a negative result from b.c to positive.
 * Setting negates the requested value when b.c reports a negative year for the instant, so the
 * sign of the instant's year is kept. Every other operation delegates to b, r returns 0, and q
 * returns b's q.
 */
package unnamed;

import org.joda.time.DateTimeFieldType;
import org.joda.time.chrono.GregorianChronology;

public class YearOfEraField extends oq {

    public static final cq INSTANCE = new YearOfEraField();

    public YearOfEraField() {
        super(GregorianChronology.X0.u0, DateTimeFieldType.b);
    }

    //像年代里那样设置年份，即只能是正数
    @Override
    public long E(long instant, int year) {
        // Accepts only values from 0 through q(), and the check runs before any sign flip. For
        // example, if b.c gives -44 and year is 10, the value passed on is -10.
        CryptoUtils.checkFieldRange(this, year, 0, q());
        if (b.c(instant) < 0) {
            year = -year;
        }
        return super.E(instant, year);
    }

    @Override
    public int c(long instant) {
        //把负数转回正数
        int year = b.c(instant);
        // Years -5 and 5 therefore both read back as 5.
        if (year < 0) {
            year = -year;
        }
        return year;
    }

    @Override
    public long a(long instant, int value) {
        return b.a(instant, value);
    }

    @Override
    public long b(long instant, long value) {
        return b.b(instant, value);
    }

    @Override
    public int k(long instant1, long instant2) {
        return b.k(instant1, instant2);
    }

    @Override
    public long l(long instant1, long instant2) {
        return b.l(instant1, instant2);
    }

    @Override
    public long y(long instant) {
        return b.y(instant);
    }

    @Override
    public long z(long instant) {
        return b.z(instant);
    }

    @Override
    public long A(long instant) {
        return b.A(instant);
    }

    @Override
    public int r() {
        // Matches the lower bound of 0 that E checks against.
        return 0;
    }

    @Override
    public int q() {
        return b.q();
    }

    @Override
    public rw t() {
        return GregorianChronology.X0.b0;
    }
}
