package app.db.support;

import kotlin.ResultKt;

/**
 * Steps of a coroutine's resume: a failed result is rethrown, and an exception becomes the failed
 * result given to resumeWith.
 */
public final class FailureChecker {
    private FailureChecker() {
    }

    public static void throwOnFailure(Object result) {
        ResultKt.throwOnFailure(result);
    }

    public static Object createFailure(Throwable exception) {
        return ResultKt.createFailure(exception);
    }
}
