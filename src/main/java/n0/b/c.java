package n0.b;

/**
 * A consumer of items.
 *
 * @param <T> item type
 */
public interface c<T> {
    void onComplete();

    void onError(Throwable throwable);

    void onNext(T item);

    /**
     * Receives the link this consumer uses to request items or cancel.
     */
    void onSubscribe(d subscription);
}
