/*
 * Wraps a shared, late-assigned SharedPreferences in top-level read and write functions. Every
 * function first checks that preferences is assigned; before that, reads return a fixed fallback
 * and writes return null. Each getter switches on a constant class literal, so only the branch for
 * its own type matches. Most writes go through putValue, which picks the editor method from the
 * runtime type of the value.
 */
@file:JvmName("PrefsKt")

package unnamed

import android.annotation.SuppressLint
import android.content.SharedPreferences

/**
 * Must be assigned before use; until then the isInitialized checks turn every call into a fallback
 * rather than an exception.
 */
lateinit var preferences: SharedPreferences

/**
 * A missing key with default 5 gives 5, but the same call before preferences is assigned gives -1
 * whatever the default.
 */
@JvmOverloads
fun getInt(key: String, default: Int = -1): Int {
	return if (::preferences.isInitialized) {
		when (Int::class) {
			Boolean::class -> preferences.getBoolean(key, default as? Boolean ?: false) as Int?
			String::class -> preferences.getString(key, default as? String) as Int?
			Int::class -> preferences.getInt(key, default as? Int ?: -1)
			Float::class -> preferences.getFloat(key, default as? Float ?: -1f) as Int?
			Long::class -> preferences.getLong(key, default as? Long ?: -1L) as Int?
			Double::class -> AppUtils.getDouble(preferences, key, default as? Double ?: 0.0) as Int?
			Set::class -> preferences.getStringSet(key, default as? Set<String?>) as Int?
			else -> {
				throw UnsupportedOperationException("Not yet implemented")
			}
		} ?: -1
	} else -1
}

/**
 * Lacks JvmOverloads, so Java callers must pass the default. A missing key yields the default,
 * while an unassigned preferences yields -1, not the default.
 */
fun getLong(key: String, default: Long = 0): Long {
	return if (::preferences.isInitialized) {
		when (Long::class) {
			Boolean::class -> preferences.getBoolean(key, default as? Boolean ?: false) as Long?
			String::class -> preferences.getString(key, default as? String) as Long?
			Int::class -> preferences.getInt(key, default as? Int ?: -1) as Long?
			Float::class -> preferences.getFloat(key, default as? Float ?: -1f) as Long?
			Long::class -> preferences.getLong(key, default as? Long ?: -1L)
			Double::class -> AppUtils.getDouble(preferences, key, default as? Double ?: 0.0) as Long?
			Set::class -> preferences.getStringSet(key, default as? Set<String?>) as Long?
			else -> {
				throw UnsupportedOperationException("Not yet implemented")
			}
		} ?: -1L
	} else -1
}

/**
 * Reads through AppUtils.getDouble and falls back to 0.0 when that gives null or preferences is
 * unassigned.
 */
@JvmOverloads
fun getDouble(key: String, default: Double = 0.0): Double {
	return if (::preferences.isInitialized) {
		when (Double::class) {
			Boolean::class -> preferences.getBoolean(key, default as? Boolean ?: false) as Double?
			String::class -> preferences.getString(key, default as? String) as Double?
			Int::class -> preferences.getInt(key, default as? Int ?: -1) as Double?
			Float::class -> preferences.getFloat(key, default as? Float ?: -1f) as Double?
			Long::class -> preferences.getLong(key, default as? Long ?: -1L) as Double?
			Double::class -> AppUtils.getDouble(preferences, key, default as? Double ?: 0.0)
			Set::class -> preferences.getStringSet(key, default as? Set<String?>) as Double?
			else -> {
				throw UnsupportedOperationException("Not yet implemented")
			}
		} ?: 0.0
	} else 0.0
}

/**
 * An unassigned preferences yields false whatever the default.
 */
@JvmOverloads
fun getBoolean(key: String, default: Boolean = false): Boolean {
	return if (::preferences.isInitialized) {
		when (Boolean::class) {
			Boolean::class -> preferences.getBoolean(key, default as? Boolean ?: false)
			String::class -> preferences.getString(key, default as? String) as Boolean?
			Int::class -> preferences.getInt(key, default as? Int ?: -1) as Boolean?
			Double::class -> AppUtils.getDouble(preferences, key, default as? Double ?: 0.0) as Boolean?
			Float::class -> preferences.getFloat(key, default as? Float ?: -1f) as Boolean?
			Set::class -> preferences.getStringSet(key, default as? Set<String?>) as Boolean?
			Long::class -> preferences.getLong(key, default as? Long ?: -1) as Boolean?
			else -> {
				throw UnsupportedOperationException("Not yet implemented")
			}
		} ?: false
	} else false
}

/**
 * No elvis fallback here: a missing key with a null default, or an unassigned preferences, returns
 * null.
 */
@JvmOverloads
fun getString(key: String, default: String? = null): String? {
	return if (::preferences.isInitialized) when (String::class) {
		Boolean::class -> preferences.getBoolean(key, default as? Boolean ?: false) as String?
		String::class -> preferences.getString(key, default as? String)
		Int::class -> preferences.getInt(key, default as? Int ?: -1) as String?
		Double::class -> AppUtils.getDouble(preferences, key, default as? Double ?: 0.0) as String?
		Float::class -> preferences.getFloat(key, default as? Float ?: -1f) as String?
		Set::class -> preferences.getStringSet(key, default as? Set<String?>) as String?
		Long::class -> preferences.getLong(key, default as? Long ?: -1) as String?
		else -> {
			throw UnsupportedOperationException("Not yet implemented")
		}
	} else null
}

/**
 * Inline, so each call site compiles to getString with a null default.
 */
inline fun getStringOrNull(key: String): String? = getString(key, null)

/**
 * Also has no fallback: a missing key returns the default as given, and the result is null before
 * assignment.
 */
fun getStringSet(key: String, default: Set<String?>?): Set<String?>? {
	return if (::preferences.isInitialized) {
		when (Set::class) {
			Boolean::class -> preferences.getBoolean(key, default as? Boolean ?: false) as Set<String?>?
			String::class -> preferences.getString(key, default as? String) as Set<String?>?
			Int::class -> preferences.getInt(key, default as? Int ?: -1) as Set<String?>?
			Double::class -> AppUtils.getDouble(preferences, key, default as? Double ?: 0.0) as Set<String?>?
			Float::class -> preferences.getFloat(key, default as? Float ?: -1f) as Set<String?>?
			Set::class -> preferences.getStringSet(key, default as? Set<String?>)
			Long::class -> preferences.getLong(key, default as? Long ?: -1) as Set<String?>?
			else -> {
				throw UnsupportedOperationException("Not yet implemented")
			}
		}
	} else null
}

/**
 * Each put returns Unit after a write and null when preferences is unassigned.
 */
fun putInt(key: String, value: Int) = if (::preferences.isInitialized) preferences.putValue(key, value) else null

fun putBoolean(key: String, value: Boolean) = if (::preferences.isInitialized) preferences.putValue(key, value) else null

fun putLong(key: String, value: Long) = if (::preferences.isInitialized) preferences.putValue(key, value) else null

fun putString(key: String, value: String?) = if (::preferences.isInitialized) preferences.putValue(key, value) else null

/**
 * Bypasses putValue and edits directly, so a null set reaches putStringSet instead of the String
 * branch.
 */
fun putStringSet(key: String, value: Set<String?>?) = if (::preferences.isInitialized) preferences.edit().putStringSet(key, value).apply() else null

fun contains(key: String): Boolean = if (::preferences.isInitialized) {
	preferences.contains(key)
} else false

fun remove(key: String) = if (::preferences.isInitialized) preferences.edit()?.remove(key)?.apply() else null

/**
 * Null is tested first so it lands in the String branch instead of the throwing else; any other
 * type, such as Short, throws UnsupportedOperationException.
 */
@SuppressLint("CommitPrefEdits")
fun SharedPreferences.putValue(key: String, value: Any?) {
	when {
		// Inside the scope block this is the Editor, so the bare apply() is Editor.apply, which
		// writes asynchronously.
		value == null || value is String -> edit().apply {
			putString(key, value as? String)
			apply()
		}
		
		value is Int -> edit().apply {
			putInt(key, value)
			apply()
		}
		
		value is Boolean -> edit().apply {
			putBoolean(key, value)
			apply()
		}
		
		// Doubles are stored as their raw long bits
		value is Double -> edit().apply {
			// Reading the key with getLong returns the bits; 1.0 is stored as 4607182418800017408.
			putLong(key, value.toRawBits())
			apply()
		}
		
		value is Float -> edit().apply {
			putFloat(key, value)
			apply()
		}
		
		value is Long -> edit().apply {
			putLong(key, value)
			apply()
		}
		
		value is Set<*> -> edit().apply {
			// The cast is unchecked, so element types are not verified here.
			putStringSet(key, value as Set<String>)
			apply()
		}
		else -> {
			throw UnsupportedOperationException("Not yet implemented")
		}
	}
}
