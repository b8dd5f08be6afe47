package unnamed

import com.cybevel.core.api.repositories.BaseRepository
import com.cybevel.core.api.services.CmsService
import com.cybevel.core.exposed.models.CmsData
import com.cybevel.core.extensions.processResult

/**
 * Pairs the CMS service with a request factory on BaseRepository, which gets 1.
 */
class CmsRepository(
        val cmsService: CmsService,
        val requestFactory: RequestFactory
) : BaseRepository(1) {

    suspend fun cms(pageType: Int): CmsData =
        cmsService.fetchCmsPage(requestFactory.headers(), pageType).processResult()
}
