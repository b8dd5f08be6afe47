package unnamed

import com.cybevel.core.api.services.CmsService

/**
 * Pairs the CMS service with a request factory on BaseRepository, which gets 1.
 */
class CmsRequestProvider(
        val cmsService: CmsService,
        val requestFactory: RequestFactory
) : BaseRepository(1)
