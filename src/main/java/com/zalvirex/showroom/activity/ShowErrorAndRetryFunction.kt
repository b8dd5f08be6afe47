package com.zalvirex.showroom.activity

import android.view.View
import com.cybevel.core.common.models.SRPError
import kotlin.jvm.internal.FunctionReferenceImpl

class ShowErrorAndRetryFunction(receiver: Any): FunctionReferenceImpl(1, receiver, ProductFragment::class.java, "showErrorAndRetry", "showErrorAndRetry(Lcom/cybevel/core/common/models/SRPError;)V", 0), Function1<SRPError, Unit> {
    override fun invoke(p1: SRPError) {
        // Throws when binding is null. The message stays visible in the retry layout until
        // CheckDisclaimerFunction hides it again.
        val binding = (receiver as ProductFragment).binding!!
        binding.retryLayout.errorText.text = p1.message
        val errorLayout = binding.retryLayout.errorLayout
        errorLayout.visibility = View.VISIBLE
    }
}
