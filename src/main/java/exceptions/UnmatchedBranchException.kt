package exceptions

/** A when over all cases was given a value none of them matches. */
class UnmatchedBranchException : RuntimeException()
