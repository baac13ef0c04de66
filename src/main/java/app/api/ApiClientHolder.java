/*
 * Base class that keeps one ApiService for its subclasses to use.
 */
package app.api;

public abstract class ApiClientHolder {

    protected final ApiService client;

    protected ApiClientHolder(ApiService client) {
        this.client = client;
    }
}
