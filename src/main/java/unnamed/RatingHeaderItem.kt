package unnamed

// The header row above a product's reviews (its label counts the reviews) is the review title row.
typealias RatingHeaderItem = ProductReviewTitleItem
