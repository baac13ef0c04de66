/*
 * Queries Floor items by page or by name, and saves one with a checked flag.
 */
package app.query;

import app.image.dao.Floor;

import java.util.List;

import vm.s_2;

public interface ItemStore {


    s_2 queryItems(int pageKey, List sortOrderNullable);


    s_2 saveItem(Floor item, boolean checked);

    s_2 queryByName(String facilityName);
}
