package com.belnevio.sse.utilities

import com.belnevio.InMobileException
import com.belnevio.RootLog
import com.belnevio.sse.core.MMECore
import com.belnevio.sse.models.SignatureData
import kotlinx.coroutines.runBlocking
import java.io.File

/**
 * Root detection against the server's root list ("root" sigfile): each entry is a file path or
 * a package name. The hidden check also looks for su on the PATH and test-keys builds.
 */
object RootDetection {
    private val suPaths = listOf(
        "/system/bin/su", "/system/xbin/su", "/sbin/su", "/su/bin/su",
        "/data/local/xbin/su", "/data/local/bin/su", "/system/app/Superuser.apk"
    )

    /** Version of the stored root list, null before the server sent one. */
    @get:JvmName("cachedSigFileVersion")
    val sigFileVersion: String? get() = getSigFileVersion()

    private suspend fun loadSigfile(): SignatureData? {
        val text = MMECore.instance.storage.getSigfile("root") ?: return null
        return try {
            MMECore.instance.serializer.deserialize(text, SignatureData::class.java)
        } catch (e: Exception) {
            throw InMobileException("INMOBILE_EXCEPTION", "8501", "SIGFILE_CORRUPT")
        }
    }

    fun getSigFileVersion(): String? = runBlocking { loadSigfile()?.version }

    suspend fun getRootDetectionLog(detectHiddenBinaries: Boolean): RootLog {
        val list = loadSigfile()
            ?: throw InMobileException("INMOBILE_EXCEPTION", "8500", "MISSING_ROOT_SIGNATURES")
        val pm = MMECore.instance.appContext.packageManager
        val found = mutableListOf<String>()
        (suPaths + list.entry.mapNotNull { it.name }).distinct().forEach { name ->
            val hit = if (name.startsWith("/")) File(name).exists()
            else try {
                pm.getPackageInfo(name, 0); true
            } catch (e: Exception) {
                false
            }
            if (hit) found += name
        }
        if (detectHiddenBinaries) {
            System.getenv("PATH")?.split(":")?.map { "$it/su" }?.filter { File(it).exists() }?.let { found += it }
            if (android.os.Build.TAGS?.contains("test-keys") == true) found += "test-keys"
        }
        val rooted = found.isNotEmpty()
        return RootLog(
            rootStatus = if (rooted) "DEVICE_ROOTED" else "DEVICE_NOT_ROOTED",
            rootReasonCode = if (rooted) "ROOT_ARTIFACTS_FOUND" else "NONE",
            sdkVersion = "Android-MME-10.2.1",
            rootVersion = list.version,
            sigFileVersion = list.version,
            rootList = found.distinct()
        )
    }
}
