/*
 * Date-time field whose values run from 0 to valueCount - 1, where valueCount is how many units
 * fit in the range field. set moves an instant by whole units, and get reads the unit's position,
 * wrapping every range.
 */
package unnamed;

import org.joda.time.DateTimeFieldType;

public class ZeroIndexedField extends PreciseDurationDateTimeField {

    public final DurationField rangeDurationField;
    public final int valueCount;

    public ZeroIndexedField(DateTimeFieldType type, DurationField unitDurationField, DurationField rangeDurationField) {
        super(type, unitDurationField);
        if (!rangeDurationField.isPrecise()) {
            throw new IllegalArgumentException("Range duration field must be precise");
        }
        long rangeDuration = rangeDurationField.getUnitMillis();
        // For a unit of 3600000 ms and a range of 86400000 ms, valueCount is 24, which gives
        // values 0 to 23.
        valueCount = (int) (rangeDuration / unitMillis);
        if (valueCount < 2) {
            throw new IllegalArgumentException("The effective range must be at least 2");
        }
        this.rangeDurationField = rangeDurationField;
    }

    @Override
    public long set(long instant, int value) {
        CryptoUtils.checkFieldRange(this, value, 0, valueCount - 1);
        // Adds the unit difference: going from value 5 to 8 adds 3 * unitMillis.
        return instant + (value - get(instant)) * unitMillis;
    }

    @Override
    public int get(long instant) {
        if(instant >= 0) {
            return (int) ((instant / unitMillis) % valueCount);
        }
        else {
            // Negative instants count back from the top: with 24 hourly values, instant -1 gives
            // 23 + ((0 / 3600000) % 24) = 23.
            return valueCount - 1 + (int) (((instant + 1) / unitMillis) % valueCount);
        }
    }

    @Override
    public int getMaximumValue() {
        return valueCount - 1;
    }

    @Override
    public DurationField getRangeDurationField() {
        return rangeDurationField;
    }
}
