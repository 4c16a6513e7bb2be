package n0.b;

/**
 * The link between a consumer and a source.
 */
public interface d {
    /**
     * Ends the link between this consumer and its source.
     */
    void cancel();

    /**
     * Requests the given number of items.
     *
     * @param count number of items to request
     */
    void request(long count);
}
