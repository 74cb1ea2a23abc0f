package B9

/** A when over an enum met a constant it has no branch for. */
class k : NoWhenBranchMatchedException()
