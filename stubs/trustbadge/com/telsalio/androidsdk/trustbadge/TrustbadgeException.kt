// Stand-in for the trust-badge product-reviews SDK (its reviews server can't be had):
// the exception its calls raise when reviews can't be loaded.
package com.telsalio.androidsdk.trustbadge

class TrustbadgeException(message: String?) : Exception(message)
