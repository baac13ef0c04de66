/*
 * Holds a list of Marker items and a string-to-string index, plus Result's success flag, which
 * empty() sets false and of() sets true. Lookups scan the items one by one: either by exact name,
 * or in reverse through the index, where a value leads to its key and the key is matched against
 * each marker's getIndex() written as text. The accessors return new lists built from the items,
 * the keys or the values.
 */
package app.catalog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import app.common.Result;

import app.image.dao.Marker;

import app.util2.TextUtils2;

public class CatalogSnapshot extends Result {

    private final List items;
    private final Map index;

    /**
     * Stores the given list and map references as they are, so later changes the caller makes to
     * them show through here.
     */
    private CatalogSnapshot(boolean success, List items, Map index) {
        super(success);
        this.items = items;
        this.index = index;
    }

    private static CatalogSnapshot create(
        boolean success, List items, Map index) {
        return new CatalogSnapshot(success, items, index);
    }

    public static CatalogSnapshot empty() {
        return CatalogSnapshot.create(false, new ArrayList<>(), new HashMap<>());
    }

    public static CatalogSnapshot of(List items, Map index) {
        return CatalogSnapshot.create(true, items, index);
    }

    public boolean isValid() {
        return isSuccess();
    }

    /**
     * Keeps the item order and any duplicate names, and leaves out markers whose name
     * TextUtils2.isNotBlank rejects.
     */
    public List getValidNames() {
        List inviteList = new ArrayList();
        Iterator iterator = items.iterator();
        while (iterator.hasNext()) {
            Marker item = (Marker) iterator.next();
            if (TextUtils2.isNotBlank(item.getName()))
                inviteList.add(item.getName());
        }
        return inviteList;
    }

    /** The marker ids of the index: the markers whose camera pictures are looked for. */
    public List getPhotoIds() {
        return new ArrayList(index.keySet());
    }

    /** The camera ids of the index, as getAll gives them. */
    public List getVideoIds() {
        return getAll();
    }

    public List getAll() {
        List inviteList = new ArrayList(index.values());
        return inviteList;
    }

    public Marker findByName(String name) {
        if (name == null) return null;

        Iterator iterator = items.iterator();
        while (iterator.hasNext()) {
            Marker item = (Marker) iterator.next();
            if (name.equals(item.getName()))
                return item;
        }

        return null;
    }

    /**
     * Reverse lookup: with index {"3" → "cam7"}, findKeyByValue("cam7") finds key "3" and returns
     * the marker whose getIndex() is 3. A null id, no matching value, or no marker with that index
     * gives null.
     */
    public Marker findKeyByValue(String id) {
        if (id == null) return null;

        Set keys = index.keySet();
        Iterator itr = keys.iterator();

        while (itr.hasNext()) {
            String key = (String) itr.next();
            String value = (String) index.get(key);
            if (value != null && value.equals(id)) {
                return findById(key);
            }
        }

        return null;
    }

    private Marker findById(String key) {
        if (key == null) return null;

        Iterator iterator = items.iterator();
        while (iterator.hasNext()) {
            Marker marker = (Marker) iterator.next();
            if (key.equals("" + marker.getIndex()))
                return marker;
        }

        return null;
    }

}
