// Stand-in for the trust-badge product-reviews SDK (its reviews server can't be had):
// the answer for one product: its review summary `a` and its reviews `b`.
package com.telsalio.androidsdk.trustbadge

import unnamed.RatingItem

class a(val a: c?, val b: List<RatingItem>?)
