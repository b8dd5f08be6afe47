package com.cybevel.core.api.services

import com.cybevel.core.exposed.models.CmsData
import com.cybevel.core.exposed.models.Response
import unnamed.EncodedName
import unnamed.Get
import unnamed.HeaderMap

/**
 * Unlike the ".svc/" services, paths here start with "api/cms/app/". The page is chosen by the
 * integer pageType.
 */
interface CmsService {
    @Get("${PATH}page/get")
    suspend fun fetchCmsPage(
        @HeaderMap header: Map<String, String>,
        @EncodedName("pageType") pageType: Int,
    ): Response<CmsData>

    companion object {
        const val PATH = "api/cms/app/"
    }
}
