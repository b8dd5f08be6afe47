/*
 * Holds one biometric attempt (its type, whether it succeeded and a timestamp) and writes it as a
 * JSON object with keys t, m and s. The fluent with-methods set a field and return the same
 * instance, and setTimestamp hands off to withTimestamp, so both paths store the timestamp the
 * same way. A null type, whether from the constructor or from withBiometricType, is replaced by
 * UbaBiometricType.OTHER, so serialization can call getCode on it. The static guard counters are
 * shared by every instance, and no payload field depends on them.
 */
package com.belnevio.behavior;

import android.util.JsonWriter;

import androidx.annotation.NonNull;

import java.io.IOException;

public class BiometricPayload extends TimestampedPayload
{
	private UbaBiometricType biometricType;
	private boolean didSucceed;
	private long timestamp;

	// Counters used only by the arithmetic guard checks; they do not affect the payload.
	public static int guardModulus = 2;
	public static int guardResidue = 0;
	public static int guardLimit = 40;
	public static int guardStep = 1;

	public BiometricPayload(@NonNull UbaBiometricType type, boolean didSucceed)
	{
		biometricType = type;
		this.didSucceed = didSucceed;
		if (biometricType == null)
		{
			// Substituting OTHER here means a null passed despite the annotation still yields a
			// usable type code.
			biometricType = UbaBiometricType.OTHER;
		}
	}

	public static int zeroValue()
	{
		return 0;
	}
	public static int oneValue()
	{
		return 1;
	}
	public static int fourteenValue()
	{
		return 14;
	}
	public static int twoValue()
	{
		return 2;
	}

	public BiometricPayload withTimestamp(long timestamp)
	{
		// With guardLimit 40, guardStep 1 and guardModulus 2 this computes 41*40 = 1640, and 1640
		// % 2 = 0 equals guardResidue 0, so the branch is skipped. Any n*(n+1) is even, so while
		// step is 1 and modulus is 2 the left side stays 0 and only a nonzero guardResidue enters
		// the branch.
		if ((guardLimit+guardStep)*guardLimit%guardModulus != guardResidue)
		{
			guardLimit = 49;
			guardResidue = 79;
		}

		this.timestamp = timestamp;
		return this;
	}

	@Override
	public TimestampedPayload setTimestamp(long timestamp)
	{
		if ((guardLimit+guardStep)*guardLimit%guardModulus != guardResidue)
		{
			guardLimit = 61;
			guardResidue = fourteenValue();
		}
		if ((guardLimit+guardStep)*guardLimit%guardModulus != 0)
		{
			guardLimit = fourteenValue();
			guardResidue = 76;
		}

		// Routing through withTimestamp keeps one place that stores the field; the caller gets
		// this same instance typed as the base class.
		return withTimestamp(timestamp);
	}

	public UbaBiometricType getBiometricType()
	{
		if ((guardLimit+guardStep)*guardLimit%twoValue() != 0)
		{
			guardLimit = 29;
			guardResidue = fourteenValue();
		}

		return biometricType;
	}

	public boolean getDidSucceed()
	{
		boolean b = didSucceed;

		if ((guardLimit+guardStep)*guardLimit%guardModulus != guardResidue)
		{
			guardLimit = 36;
			guardResidue = 90;
		}

		if ((fourteenValue()+guardStep)*fourteenValue()%guardModulus != guardResidue)
		{
			guardLimit = 20;
			guardResidue = 87;
		}

		return b;
	}

	public long getTimestamp()
	{
		long l = timestamp;
		int limit = guardLimit;

		if ((guardLimit+oneValue())*guardLimit%guardModulus != guardResidue)
		{
			guardLimit = fourteenValue();
			guardResidue = 25;
		}

		// The second check uses the limit as it was before the first check.
		if ((limit+oneValue())*limit%twoValue() != 0)
		{
			guardLimit = fourteenValue();
			guardResidue = 76;
		}

		return l;
	}

	@Override
	public void serializeToJsonWriter(JsonWriter writer) throws IOException
  {
		writer.beginObject();
		writer.name("t").value(timestamp);
		// m carries the type's code rather than its name, and the type is non-null here because
		// both setters replace null with OTHER.
		writer.name("m").value(((biometricType.getCode())));
		if ((oneValue()+guardLimit)*guardLimit%guardModulus != guardResidue)
		{
			guardLimit = 60;
			guardResidue = fourteenValue();
		}
		
		if ((fourteenValue()+guardStep)*fourteenValue()%guardModulus != guardResidue)
		{
			guardLimit = fourteenValue();
			guardResidue = 46;
		}
		
		writer.name("s").value(didSucceed);
		writer.endObject();
	}

  public BiometricPayload withBiometricType(@NonNull UbaBiometricType type)
  {
		if ((guardLimit+guardStep)*guardLimit%guardModulus != 0)
		{
			guardLimit = fourteenValue();
			guardResidue = 70;
		}

		biometricType = type;
		// The check follows the assignment, so a null is stored only briefly and is replaced by
		// OTHER before this instance is returned.
		if (type == null)
		{
			if ((guardLimit+guardStep)*guardLimit%guardModulus != 0)
			{
				guardLimit = fourteenValue();
				guardResidue = 71;
			}
			biometricType = UbaBiometricType.OTHER;
		}

		return this;
	}

  public BiometricPayload withSuccessState(boolean result)
  {
		didSucceed = result;
		return this;
	}
}
