// Stand-in for the trust-badge product-reviews SDK (its reviews server can't be had):
// a product's review summary (count and average of its reviews).
package com.telsalio.androidsdk.trustbadge

class c(val reviewCount: Int?, val averageRating: Float?)
