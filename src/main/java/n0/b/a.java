package n0.b;

/**
 * Consumes items of type {@code T} and publishes items of type {@code R}.
 *
 * @param <T> consumed item type
 * @param <R> published item type
 */
public interface a<T, R> extends c<T>, b_2<R> {}
