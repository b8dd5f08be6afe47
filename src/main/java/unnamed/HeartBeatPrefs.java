/*
 * Keeps one timestamp per key in a private preferences file and tells callers whether at least a
 * day has passed since the last recorded time for that key.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

public class HeartBeatPrefs {
  public static HeartBeatPrefs instance;
  public final SharedPreferences preferences;

  public HeartBeatPrefs(Context context) {
    preferences = context.getSharedPreferences("FirebaseAppHeartBeat", Context.MODE_PRIVATE);
  }

  /**
   * Stores the time and returns true for a new key, or for a known key whose stored time is at
   * least 86,400,000 ms earlier. Otherwise it returns false and leaves the stored time as it is.
   * For example, stored 0 and time 86,400,000 records; time 86,399,999 does not.
   */
  public synchronized boolean tryRecord(String key, long timeMillis) {
    if (preferences.contains(key)) {
      if ((timeMillis - preferences.getLong(key, -1)) >= 24 * 60 * 60 * 1000) {
        preferences.edit().putLong(key, timeMillis).apply();
        return true;
      }
      return false;
    }
    preferences.edit().putLong(key, timeMillis).apply();
    return true;
  }
}
