package com.cybevel.core.api.repositories

/**
 * What the service repositories extend; each passes 1.
 */
abstract class BaseRepository(@Suppress("UNUSED_PARAMETER") version: Int)
