package n0.b;

/**
 * A source of items.
 *
 * @param <T> item type
 */
public interface b_2<T> {
    /**
     * Attaches a consumer that accepts T or any supertype of T.
     */
    void subscribe(c<? super T> subscriber);
}
