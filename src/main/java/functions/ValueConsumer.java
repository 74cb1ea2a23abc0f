package functions;

/**
 * Takes one value.
 */
public interface ValueConsumer<T> {
    void accept(T value);
}
