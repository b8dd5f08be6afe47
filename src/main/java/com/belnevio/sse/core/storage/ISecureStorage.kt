package com.belnevio.sse.core.storage

import android.content.SharedPreferences

/**
 * Interface for secure storage.
 */
interface ISecureStorage {

    /**
     * Not suspending, unlike most members, so it runs on the caller's thread and can be called
     * outside a coroutine.
     */
    fun preload()

    /**
     * Retrieves a [SharedPreferences] instance from the provided color box.
     */
    suspend fun getBox(colorBox: ColorBoxes): SharedPreferences

    /**
     * Stores a key-value pair for string type value within the provided color box.
     */
    suspend fun putString(
        colorBox: ColorBoxes,
        key: String,
        value: String,
    )

    /**
     * Stores a key-value pair for byte array value within the provided color box.
     */
    suspend fun putBytes(
        colorBox: ColorBoxes,
        key: String,
        value: ByteArray,
    )

    /**
     * Checks if a key-value pair with the provided key exists within the provided color box.
     */
    suspend fun exists(
        colorBox: ColorBoxes,
        key: String,
    ): Boolean

    /**
     * Retrieves a string value for a given key from the provided color box.
     * If the key does not exist, a default value can be returned, if specified.
     */
    suspend fun getString(
        colorBox: ColorBoxes,
        key: String,
        defaultValue: String? = null,
    ): String?

    /**
     * Retrieves a byte array value for a given key from the provided color box.
     * If the key does not exist, a default value can be returned, if specified.
     */
    suspend fun getBytes(
        colorBox: ColorBoxes,
        key: String,
        defaultValue: ByteArray? = null,
    ): ByteArray?

    fun initialize()

    /**
     * Unlike putString and putBytes, the value may be any type and may be null; read it back with
     * getObject using the same color box and key.
     */
    suspend fun putObject(
        colorBox: ColorBoxes,
        key: String,
        value: Any?,
    )

    /**
     * T is chosen by the caller and is not checked here at runtime, so a wrong T shows up only
     * where the result is used.
     */
    suspend fun <T> getObject(colorBox: ColorBoxes, key: String): T?

    /**
     * Deletes the value for the given key from the provided color box.
     */
    suspend fun remove(
        colorBox: ColorBoxes,
        key: String,
    )

    /**
     * Deletes all data from the provided color box.
     */
    suspend fun clear(colorBox: ColorBoxes)

    /**
     * Completely destroys the secure storage.
     */
    suspend fun destroy()

    /**
     * Adds a key-value pair to the sigfile storage.
     */
    suspend fun putSigfile(
        key: String,
        value: String,
    )

    /**
     * Retrieves a string value for a given key from the sigfile storage.
     * If the key does not exist, a default value can be returned, if specified.
     */
    suspend fun getSigfile(
        key: String,
        defaultValue: String? = null,
    ): String?

    /**
     * Deletes value by key.
     */
    suspend fun removeSigfile(key: String)

    /**
     * Adds a key-value pair.
     */
    suspend fun putPlainText(
        key: String,
        value: String,
    )

    /**
     * Retrieves a string value for a given key.
     * If the key does not exist, a default value can be returned, if specified.
     */
    suspend fun getPlainText(
        key: String,
        defaultValue: String? = null,
    ): String?

    /**
     * Removes a key-value pair from plain text preferences.
     */
    suspend fun removePlainText(key: String)
}
