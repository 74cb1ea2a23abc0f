package futures;

import java.util.concurrent.CompletableFuture;

/**
 * A future completed with a result or an error.
 */
public class ResultFuture extends CompletableFuture<Object> {
    public void setResult(Object value) {
        complete(value);
    }

    public void setError(Throwable error) {
        completeExceptionally(error);
    }
}
