package unnamed

import java.util.Date

// One product review: its text, its rating (out of 5) and when it was written.
data class RatingItem(val content: String?, val rating: Int, val creationDate: Date)
