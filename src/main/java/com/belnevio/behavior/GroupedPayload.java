/*
 * Collects gesture samples grouped under a string key and writes them as one JSON object. In it, t
 * is the base time, c is the number of samples added, and tp maps each key to an array of the
 * samples' own JSON. addSample holds a static lock shared by every instance, so concurrent
 * additions, even to different payloads, run one at a time, while serializeToJsonWriter reads
 * without that lock. The first sample added to an empty map fixes the base time, and each sample
 * is handed that time through updateTime before it is stored.
 */
package com.belnevio.behavior;

import android.util.JsonWriter;

import java.io.IOException;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Vector;

import unnamed.ArithmeticHelper;

public class GroupedPayload extends Payload
{
	private volatile int count;
	private long timestamp;
	private Map<String, Vector<GestureSample>> samples;
	private static final Object lock;
	// Counters used only by the arithmetic guard checks; they do not affect the payload.
	public static int guardDivisor = 2;
	public static int guardSeed = 0;
	public static int guardLimit = 77;
	public static int guardResidue = 0;

	public static int valueSeventyThree()
	{
		return 73;
	}

	static
	{
		guardLimit = 77;
		guardSeed = 1;
		// 73*74 = 5402 is even, so with divisor 2 the remainder is 0 and guardSeed stays 1.
		if ((valueSeventyThree()+guardSeed)*valueSeventyThree()%guardDivisor != 0)
		{
			guardSeed = 61;
		}

		lock = new Object();
		if (ArithmeticHelper.combine(guardSeed, guardLimit, guardLimit, guardDivisor) != guardResidue)
		{
			guardLimit = 24;
			guardResidue = valueSeventyThree();
		}
	}

	public GroupedPayload()
	{
		samples = new HashMap<>();
	}

	public GroupedPayload withTimestamp(long timestamp)
	{
		if ((guardLimit+guardSeed)*guardLimit%guardDivisor != 0)
		{
			guardLimit = valueSeventyThree();
			guardResidue = 59;
			if ((guardSeed + valueSeventyThree())*valueSeventyThree()%guardDivisor != guardResidue)
			{
				guardLimit = 51;
				guardResidue = 85;
			}
		}

		this.timestamp = timestamp;
		return this;
	}

	public void addSample(String details, GestureSample sample)
	{
		synchronized (lock)
		{
			// A timestamp set earlier through withTimestamp is replaced here by the first sample's
			// start time.
			if ((samples.isEmpty()))
			{
				timestamp = sample.getStartTime();
			}

			Vector<GestureSample> samples2 = samples.get(details);
			if (samples2 == null)
			{
				samples2 = new Vector<>();
			}

			// Each sample receives the base time current at insertion, so samples added before a
			// later withTimestamp call keep the earlier value.
			sample.updateTime(timestamp);

			samples2.add(sample);
			// For a new key this stores the fresh vector; for an existing key it just re-stores
			// the same vector.
			samples.put(details, samples2);

			// count totals samples across all keys, so two samples under one key and one under
			// another give 3.
			count++;
		}
	}

	@Override
	public void serializeToJsonWriter(JsonWriter writer) throws IOException
	{
		writer.beginObject();
		writer.name("t").value(timestamp);

		writer.name("c").value(count);
		// With no samples the object holds only t and c; tp is omitted rather than written empty.
		if ((samples == null) || (samples.isEmpty()))
		{
			writer.endObject();
		}
		else
		{
			writer.name("tp");
			writer.beginObject();

			Iterator<Map.Entry<String, Vector<GestureSample>>> iterator = samples.entrySet().iterator();
			while (iterator.hasNext())
			{
				Map.Entry<String, Vector<GestureSample>> entry = iterator.next();
				writer.name(entry.getKey());
				writer.beginArray();

				Iterator<GestureSample> iterator2 = entry.getValue().iterator();
				while (true)
				{
					// The guard check also runs once after the last sample.
					boolean hasNext = iterator2.hasNext();
					if ((guardLimit+guardSeed)*guardLimit%guardDivisor != guardResidue)
					{
						guardLimit = valueSeventyThree();
						guardResidue = 74;

						if ((guardSeed + valueSeventyThree())*valueSeventyThree()%guardDivisor != guardResidue)
						{
							guardLimit = valueSeventyThree();
							guardResidue = valueSeventyThree();
						}
					}

					if (!hasNext)
					{
						break;
					}

					GestureSample sample = iterator2.next();
					sample.serializeToJsonWriter(writer);
				}

				writer.endArray();
			}

			writer.endObject();
			// The first endObject closes tp, the second closes the outer object opened at the top.
			writer.endObject();
		}
	}
}
