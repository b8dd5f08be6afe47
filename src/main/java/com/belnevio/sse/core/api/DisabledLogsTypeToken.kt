package com.belnevio.sse.core.api

import unnamed.TypeReference

/**
 * Subclassing keeps the List<String> type argument readable at runtime despite erasure.
 */
class DisabledLogsTypeToken : TypeReference<List<String>>()
