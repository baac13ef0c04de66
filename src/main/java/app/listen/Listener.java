/*
 * Callback interface that receives one g_2 value through a single method.
 */
package app.listen;

import x6.g_2;

public interface Listener {
    void onReceive(g_2 map);
}
