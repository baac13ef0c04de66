/*
 * Declares a single getter that returns an s_2 value.
 */
package app.source2;

import vm.s_2;

public interface ObservableSource {
    s_2 getObservableSource();
}
