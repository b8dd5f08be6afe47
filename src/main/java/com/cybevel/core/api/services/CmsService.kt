/*
 * Fetches a CMS page by numeric type, so pageType 2 requests api/cms/app/page/get?pageType=2.
 * There is no body map, so no wildcard suppression is needed.
 */
package com.cybevel.core.api.services

import com.cybevel.core.exposed.models.CmsData
import com.cybevel.core.exposed.models.Response
import retrofit2.http.Query
import unnamed.Get
import unnamed.HeaderMap

interface CmsService {
    @Get("${PATH}page/get")
    suspend fun fetchCmsPage(
        @HeaderMap header: Map<String, String>,
        @Query("pageType") pageType: Int,
    ): Response<CmsData>

    companion object {
        const val PATH = "api/cms/app/"
    }
}
