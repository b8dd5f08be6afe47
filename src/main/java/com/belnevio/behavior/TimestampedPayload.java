/*
 * A Payload whose subclasses must accept a timestamp through a chainable setter.
 */
package com.belnevio.behavior;

public abstract class TimestampedPayload extends Payload {

    public abstract TimestampedPayload setTimestamp(long timestamp);

}
