package app.http.config;

import java.util.Map;

/**
 * Settings of the app's requests: the base URL that relative paths resolve against, headers sent
 * with every request, and a read timeout in seconds (0 keeps the client's own).
 */
public final class ClientConfig {

    public String baseUrl;
    public Map<String, String> headers;
    public long readTimeout;

    public void setBaseUrl(String baseUrl) {
        this.baseUrl = baseUrl;
    }
}
