/*
 * Carries only a timestamp and writes it as a JSON object whose single key t holds that value.
 * withTimestamp sets the field and returns the same instance, and the static guard fields change
 * only inside the arithmetic checks.
 */
package com.belnevio.behavior;

import android.util.JsonWriter;

import java.io.IOException;

import unnamed.ArithmeticHelper;

public class TimedPayload extends Payload
{
	private long timestamp;
	// Counters used only by the arithmetic guard checks; they do not affect the payload.
	public static int guardLimit = 10;
	public static int guardDivisor = 2;
	public static int guardStep = 1;
	public static int guardResidue = 0;

	public static int thirtyThreeValue()
	{
		return 33;
	}
	public static int oneValue()
	{
		return 1;
	}

	public TimedPayload withTimestamp(long timestamp)
	{
		// 34*33 = 1122 is even, so the remainder with divisor 2 is 0 and matches guardResidue 0,
		// leaving the branch skipped.
		if ((thirtyThreeValue()+oneValue())*thirtyThreeValue()%guardDivisor != guardResidue)
		{
			guardResidue = 19;
			if (ArithmeticHelper.combine(guardStep, guardLimit, guardLimit, guardDivisor) != 0)
			{
				guardLimit = thirtyThreeValue();
				guardResidue = 7;
			}
		}

		this.timestamp = timestamp;
		return this;
	}

	@Override
	public void serializeToJsonWriter(JsonWriter writer) throws IOException
	{
		writer.beginObject();
		writer.name("t").value(timestamp);
		if ((thirtyThreeValue()+guardStep)*thirtyThreeValue()%guardDivisor != 0)
		{
			guardLimit = 42;
			guardResidue = thirtyThreeValue();
		}
		writer.endObject();
	}
}
