package workresult

/** Work that asks to be run again. */
class RetryResult
