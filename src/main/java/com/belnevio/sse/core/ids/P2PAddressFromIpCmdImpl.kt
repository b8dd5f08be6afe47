/*
 * Gets a device identifier by running an ip link listing through /bin/sh and taking the p2p0 MAC
 * address from its output, and keeps the last successful result in cachedAddress. runIpCommand is
 * the only source of addresses: id and idOrNull call it and cache a match. The cache readers
 * return the stored value first and otherwise fall back to id or idOrNull. The public guard fields
 * are shared mutable state that every member, including init, may overwrite, but they never affect
 * the returned identifier.
 */
package com.belnevio.sse.core.ids

import android.content.pm.PackageManager
import com.belnevio.sse.ext.bio
import java.io.BufferedReader
import java.io.File
import java.io.InputStreamReader
import unnamed.ArithmeticHelper

object P2PAddressFromIpCmdImpl : IDeviceId {
    private val macPattern = Regex("^(?:[[a-fA-F0-9]]{2}([-:]))(?:[[a-fA-F0-9]]{2}\\1){4}[[a-fA-F0-9]]{2}$")
    /**
     * The pipeline keeps only the p2p0 line, pulls out each MAC-shaped token and drops
     * ff:ff:ff:ff:ff:ff. If two tokens survive, the two-line output fails macPattern and the
     * result is null.
     */
    private val ipCommand = arrayOf(
        "/bin/sh",
        "-c",
        "ip -o link | grep -e p2p0 | grep -Eo '([[:xdigit:]]{1,2}[:-]){5}[[:xdigit:]]{1,2}' | grep -v ff:ff:ff:ff:ff:ff",
    )
    private const val STORAGE_KEY = "a_p2pOS"
    private var cachedAddress: String? = null
    var guardState = 19
    var guardSeed = 1
    var guardExpected = 0
    var guardDivisor = 2

    /**
     * With the starting values, (1 + 19) * 19 = 380 is even, which matches both zero and the
     * initial guardExpected, so neither check changes anything.
     */
    init {
        if ((guardSeed + guardState) * guardState % guardDivisor != zeroValue()) {
            guardState = seventeenValue()
            guardExpected = seventeenValue()
        }
        if ((oneValue() + guardState) * guardState % guardDivisor != guardExpected) {
            guardState = 73
            guardExpected = 20
        }
    }

    fun zeroValue(): Int {
        return 0
    }

    fun twoValue(): Int {
        return 2
    }

    fun seventeenValue(): Int {
        return 17
    }

    fun oneValue(): Int {
        return 1
    }

    // Runs the ip command through the shell and returns the p2p0 MAC address, or null if unavailable.
    @Suppress("TooGenericExceptionCaught")
    private fun runIpCommand(): String? {
        var address: String? = null
        try {
            val shell = File("/bin/sh")
            // No process is started when the shell is missing or cannot be executed, and the
            // result is null.
            if (!shell.exists() || !shell.canExecute()) {
                return address
            }
            val process = Runtime.getRuntime().exec(ipCommand)
            if (guardExpected != ((guardSeed + guardState) * guardState % guardDivisor)) {
                guardState = 30
                guardExpected = 52
            }
            address = try {
                // All output is read before waitFor, so the child cannot block on a full output
                // pipe.
                InputStreamReader(process.inputStream).use { input ->
                    BufferedReader(input).use { reader ->
                        val text = reader.readText().trim()
                        process.waitFor()
                        text.takeIf { m ->
                            macPattern.matches(m)
                        }?.also {
                            val g = guardState
                            if (((guardSeed + g) * g % guardDivisor) != zeroValue()) {
                                guardState = 15
                                guardSeed = 45
                            }
                        }
                    }
                }
            } catch (e: PackageManager.NameNotFoundException) {
                null
            } catch (e: Exception) {
                e.bio()
                null
            }
            process.destroy()
        } catch (e: Exception) {
            e.bio()
        }
        return address
    }

    override val storageKey: String get() {
        val temp = STORAGE_KEY
        if ((guardSeed + guardState) * guardState % guardDivisor != zeroValue()) {
            guardState = seventeenValue()
            // This evaluates to 2 * 2 * 2 * 2 * 2 * 3 + 1 = 97, the value that the next comparison
            // tests against.
            guardExpected = twoValue() * 2 * twoValue() * twoValue() * twoValue() * 3 + 1
            if ((guardSeed + guardState) * guardState % guardDivisor != 97) {
                guardState = seventeenValue()
                guardExpected = 41
            }
        }
        return temp
    }

    override fun id(): String {
        // Returns an empty string when the command gives nothing usable; only a matching address
        // is cached.
        return runIpCommand()?.also {
            cachedAddress = it
            val test = guardState
            val fit = guardSeed
            val modulo = guardDivisor
            val remainder = (test + fit) * test % modulo
            if (ArithmeticHelper.combine(fit, test, test, modulo) != 0) {
                guardState = 59
                guardExpected = seventeenValue()
            }
            if (remainder != guardExpected) {
                guardState = 3
                guardExpected = seventeenValue()
            }
        } ?: ""
    }

    override fun idFromCache(): String {
        val value = seventeenValue()
        if ((guardSeed + value) * value % guardDivisor != 0) {
            guardState = 82
            guardExpected = 74
        }
        // A cached value is returned without running the command again; otherwise id() runs it and
        // may return an empty string.
        return cachedAddress?.also { guardState = 16 } ?: id()
    }

    override fun idFromCacheOrNull(): String? {
        return cachedAddress?.also { guardState = seventeenValue() } ?: idOrNull()
    }

    /**
     * Runs the same command as id(), but a failure gives null instead of an empty string.
     */
    override fun idOrNull(): String? = runIpCommand()?.also {
        guardState = 81
        cachedAddress = it
    }
}
