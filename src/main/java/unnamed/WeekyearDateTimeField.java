/*
 * A date-time field over a BasicChronology; most methods switch on type. Type 0 computes in whole
 * weeks, stepping by 604800000 ms and using week numbers from the chronology. Type 1 mostly calls
 * the chronology directly. Adding reads the current value with c() and writes the sum through E(),
 * and l() measures differences. A(), z() and y() give the start of the current value, the next
 * boundary and the offset from the start. Setters range-check against chronology.k0() and i0()
 * through CryptoUtils.checkFieldRange.
 */
package unnamed;

import org.joda.time.DateTimeFieldType;
import org.joda.time.chrono.BasicChronology;
import org.joda.time.field.ImpreciseDateTimeField;

/**
 * Weekyear (type 0) or year (type 1) field of a {@link BasicChronology}.
 * <p>
 * 604800000 ms is one week.
 */
public class WeekyearDateTimeField
        extends ImpreciseDateTimeField {

    public final BasicChronology chronology;
    public final int type;

    public WeekyearDateTimeField(BasicChronology chronology, int type) {
        // type 1 selects DateTimeFieldType.e; 0 and every other value select y.
        super(type != 1 ? DateTimeFieldType.y : DateTimeFieldType.e
                , chronology.Z());
        this.chronology = chronology;
        this.type = type;
    }

    @Override
    public boolean w() {
        return false;
    }

    @Override
    public int c(final long instant) {
        switch (type) {
            case 0:
                return this.chronology.r0(instant);
            default:
                return this.chronology.s0(instant);
        }
    }

    @Override
    public long a(long instant, int wyears) {
        switch (type) {
            case 0:
                // Adding zero returns instant unchanged and skips E()'s range check.
                if (wyears == 0) {
                    return instant;
                }
                return E(instant, c(instant) + wyears);
            default:
                if (wyears == 0) {
                    return instant;
                }
                int thisWyear = c(instant);
                int newWyear = thisWyear + wyears;
                // The sum changed sign while thisWyear and wyears share a sign. E.g. 2147483647 +
                // 1 wraps to -2147483648, so both tests pass and this throws.
                if ((thisWyear ^ newWyear) < 0 && (thisWyear ^ wyears) >= 0) {
                    throw new ArithmeticException("The calculation caused an overflow: " + thisWyear + " + " + wyears);
                }
                return E(instant, newWyear);
        }
    }

    @Override
    public long b(long instant, long wyears) {
        // Narrows the long amount through CryptoUtils.toIntExact before delegating to a().
        return a(instant, CryptoUtils.toIntExact(wyears));
    }

    /**
     * Get the difference in (week)years between the instant and the given instant.
     *
     * @param instant  the instant to compare to
     * @param instant2 the second instant
     * @return the difference in (week)years
     */
    @Override
    public long l(final long instant, final long instant2) {
        switch (type) {
            case 0:
                if (instant < instant2) {
                    // Swaps the arguments so the later instant comes first, then negates the
                    // result.
                    return -CryptoUtils.toIntExact(l(instant2, instant));
                }
                int wyear1 = c(instant);
                int wyear2 = c(instant2);
                // Offsets from the start of each instant's current value, as A() computes it; they
                // decide whether the last period is complete.
                long remainder1 = y(instant);
                long remainder2 = y(instant2);
                // 31449600000 ms is 52 weeks
                if (remainder2 >= 31449600000L &&
                        chronology.q0(wyear1) <= 52) {
                    // E.g. a remainder2 of 31500000000 becomes 30895200000 when
                    // chronology.q0(wyear1) is at most 52.
                    remainder2 -= 604800000L;
                }
                int difference = wyear1 - wyear2;
                if (remainder1 < remainder2) {
                    // The raw difference counts an incomplete period, so one is taken off when
                    // instant's offset is still short of instant2's. E.g. values 2021 and 2020
                    // with offsets of 1 and 2 days give 0.
                    difference--;
                }
                return difference;
            default:
                if (instant < instant2) {
                    // Negating keeps the sign tied to the argument order, since t0 always receives
                    // the later instant first.
                    return -chronology.t0(instant2, instant);
                } else {
                    return chronology.t0(instant, instant2);
                }
        }

    }

    @Override
    public long E(final long instant, final int wyear) {
        switch (type) {
            case 0:
                CryptoUtils.checkFieldRange(this
                        , Math.abs(wyear), chronology.k0(), chronology.i0());
                int thisWyear = c(instant);
                // Setting the value it already has returns instant untouched.
                if (thisWyear == wyear) {
                    return instant;
                }
                int dayOfWeek = chronology.e0(instant);
                int maxWyear = chronology.q0(thisWyear);
                int maxWeekyear2 = chronology.q0(wyear);
                int maxSetWeek =
                        (maxWeekyear2 < maxWyear) ? maxWeekyear2 : maxWyear;
                int setToWeek = chronology.p0(instant
                        , chronology.s0(instant));
                // The week is capped at the smaller q0 result of the old and new values; e.g. with
                // results 53 and 52, week 53 becomes 52.
                setToWeek = (setToWeek <= maxSetWeek) ? setToWeek :
                        maxSetWeek;
                long instant2 = chronology.z0(instant, wyear);
                int wyearToCheck = c(instant2);
                // z0 may land in a neighbouring value, so one week forward or back brings instant2
                // into wyear before the week shift.
                if (wyearToCheck < wyear) {
                    instant2 += 604800000L;
                } else if (wyearToCheck > wyear) {
                    instant2 -= 604800000L;
                }
                // Shifts by whole weeks from instant2's week to setToWeek; e.g. from week 1 to
                // week 10 adds 9 * 604800000 ms.
                instant2 += (setToWeek - chronology.o0(instant2))
                        * 604800000L;
                return chronology.n0.E(instant2, dayOfWeek);
        }
        // Type 1 checks wyear itself, not its absolute value, against the same bounds.
        CryptoUtils.checkFieldRange(this
                , wyear, chronology.k0(), chronology.i0());
        return chronology.z0(instant, wyear);
    }

    @Override
    public long G(long instant, int wyear) {
        switch (type) {
            case 1:
                // For type 1, G() accepts one more value on each side of the bounds before calling
                // z0. Type 0 goes through E()'s check.
                CryptoUtils.checkFieldRange(this
                        , wyear, chronology.k0() - 1, chronology.i0() + 1);
                return chronology.z0(instant, wyear);
        }

        return E(instant, wyear);
    }

    @Override
    public DurationField t() {
        return null;
    }

    @Override
    public DurationField n() {
        switch (type) {
            case 0:
                return chronology.g;
            default:
                return chronology.f;
        }

    }

    @Override
    public int r() {
        // These are the same bounds that E() checks.
        return chronology.k0();
    }

    @Override
    public int q() {
        return chronology.i0();
    }

    @Override
    public long A(long instant) {
        switch (type) {
            case 0:
                long weekyearStart = chronology.q0.A(instant);
                int week = chronology.o0(weekyearStart);
                if (week > 1) {
                    // Moves back (week - 1) whole weeks so the result falls in week 1; e.g. week 3
                    // moves back 2 * 604800000 ms.
                    weekyearStart -= (week - 1) * 604800000L;
                }
                return weekyearStart;
            default:
                return chronology.u0(c(instant));
        }
    }

    @Override
    public long z(long instant) {
        switch (type) {
            case 1:
                int wyear = c(instant);
                long wyearTime = chronology.u0(wyear);
                if (instant != wyearTime) {
                    // An instant exactly at u0(wyear) is returned as is; any later instant moves
                    // to u0(wyear + 1).
                    instant = chronology.u0(wyear + 1);
                }

                return instant;
        }

        return super.z(instant);
    }

    @Override
    public long y(long instant) {
        switch (type) {
            case 0:
                return instant - A(instant);
        }

        return instant - A(instant);
    }

    @Override
    public boolean v(long instant) {
        switch (type) {
            case 0:
                return chronology.q0(chronology.r0(instant)) > 52;
            default:
                return chronology.y0(c(instant));
        }
    }
}
