package unnamed

/** The carousel reads each CMS entry through its view model. */
typealias CmsCarouselItem = CmsItemViewModel
