// Stands in for androidx.activity.result.contract.ActivityResultContract.SynchronousResult: a result known without launching.
package outcomes;

public final class ResultWrapper {
    public final Object value;

    public ResultWrapper(Object value) {
        this.value = value;
    }
}
