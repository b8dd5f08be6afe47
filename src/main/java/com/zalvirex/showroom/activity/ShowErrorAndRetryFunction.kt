package com.zalvirex.showroom.activity

import android.view.View
import com.cybevel.core.common.models.SRPError

class ShowErrorAndRetryFunction(private val receiver: Any) : Function1<SRPError, Unit> {
    override fun invoke(p1: SRPError) {
        // Throws when binding is null. The message stays visible in the retry layout until
        // CheckDisclaimerFunction hides it again.
        val binding = (receiver as ProductFragment).binding!!
        binding.retryLayout.errorText.text = p1.message
        val errorLayout = binding.retryLayout.errorLayout
        errorLayout.visibility = View.VISIBLE
    }
}
