/*
 * Callback contract that maps one Listing to an s_2 value.
 */
package app.callback;

import app.image.dao.Listing;

import vm.s_2;

public interface Handler2 {
    s_2 handle(Listing item);
}
