package producers;

import results.SettableResult;

/**
 * Produces a value for a result unless the task was cancelled.
 */
public final class ProducerTask {
    public final SettableResult resultFuture = new SettableResult();
    public final Producer producer;

    public ProducerTask(Producer producer) {
        this.producer = producer;
    }

    /** Makes the value. */
    public interface Producer {
        Object produce();
    }
}
