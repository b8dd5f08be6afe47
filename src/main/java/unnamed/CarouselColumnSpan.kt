package unnamed

/** Width in dp of one CMS carousel item, by the number of items the block shows at once. */
object CarouselColumnSpan {
    const val UP_TO_TWO_ITEMS = 320
    const val THREE_ITEMS = 240
    const val FOUR_ITEMS = 180
    const val FIVE_ITEMS = 150
    const val SIX_ITEMS = 125
    const val SEVEN_ITEMS = 110
    const val EIGHT_ITEMS = 95
    const val OTHER_ITEMS = 140
}
