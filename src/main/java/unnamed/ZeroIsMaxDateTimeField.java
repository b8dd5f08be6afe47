/*
 * Delegates every operation to b except reading, setting and the bounds: values run from 1 to one
 * more than b.q(), a stored 0 reads as that maximum, and the maximum is stored as 0. For example,
 * if b.q() is 23, this field runs from 1 to 24 and b's 0 reads as 24.
 */
package unnamed;

import org.joda.time.DateTimeFieldType;

/**
 * Wraps a field so that its zero value is reported as the maximum value; the minimum value is 1.
 */
public final class ZeroIsMaxDateTimeField extends oq {

    public ZeroIsMaxDateTimeField(cq field, DateTimeFieldType type) {
        super(field, type);
    }

    @Override
    public boolean v(long instant) {
        return b.v(instant);
    }

    @Override
    public int c(long instant) {
        int value = b.c(instant);
        if (value == 0) {
            value = q();
        }
        return value;
    }

    @Override
    public long A(long instant) {
        return b.A(instant);
    }

    @Override
    public long y(long instant) {
        return b.y(instant);
    }

    @Override
    public long B(long instant) {
        return b.B(instant);
    }

    @Override
    public long C(long instant) {
        return b.C(instant);
    }

    @Override
    public long D(long instant) {
        return b.D(instant);
    }

    @Override
    public long z(long instant) {
        return b.z(instant);
    }

    @Override
    public long E(long instant, int value) {
        int max = q();
        // The range check against 1 to max comes before the mapping; max is then written to b as
        // 0, for example 24 becomes 0.
        CryptoUtils.checkFieldRange(this, value, 1, max);
        if (value == max) {
            value = 0;
        }
        return b.E(instant, value);
    }

    @Override
    public long b(long instant, long valueToAdd) {
        return b.b(instant, valueToAdd);
    }

    @Override
    public long a(long instant, int valueToAdd) {
        return b.a(instant, valueToAdd);
    }

    @Override
    public int k(long minuendInstant, long subtrahendInstant) {
        return b.k(minuendInstant, subtrahendInstant);
    }

    @Override
    public long l(long minuendInstant, long subtrahendInstant) {
        return b.l(minuendInstant, subtrahendInstant);
    }

    @Override
    public DurationField n() {
        return b.n();
    }

    @Override
    public int r() {
        // Zero is never reported, since a 0 from b reads as the maximum.
        return 1;
    }

    @Override
    public int q() {
        return b.q() + 1;
    }
}
