package unnamed

import com.cybevel.core.exposed.models.Term

/** The terms the terms screen lists, copied from the server's answer. */
class TermsViewModel(terms: List<Term>) {
    val termsCopy: List<Term> = terms.toList()
}
