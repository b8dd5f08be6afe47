package com.cybevel.vortex.exposed

enum class VXTransactionStatus {
    PENDING, RESOLVED, REJECTED, REDIRECT
}
