/*
 * Listener with two callbacks: one receives a pair of result strings, the other a single message
 * string.
 */
package app.view;

public interface MessageListener {
    void onResult(String first, String second);

    void onMessage(String message);
}
