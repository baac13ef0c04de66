/*
 * Declares a get and set pair for a raw Map of headers.
 */
package app.api;

import java.util.Map;

public interface HeaderProvider {
    void setHeaders(Map headers);

    Map getHeaders();
}
