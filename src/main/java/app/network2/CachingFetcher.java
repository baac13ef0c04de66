/*
 * Loads a list of KeyedValue pairs for each key and keeps non-empty results in an in-memory map,
 * so a later load of the same key skips the request. load checks the map first. Otherwise it posts
 * the url built from the template, converts the reply with parseItems, and the callback passed to
 * l stores the list. Entries are never removed.
 */
package app.network2;

import app.api.ApiClientHolder;
import app.api.ApiResult;
import app.api.ApiService;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

import share.KeyedValue;

import vm.s_2;

public class CachingFetcher extends ApiClientHolder implements Fetcher {
    /**
     * Synchronized HashMap with no eviction; requests finishing on different threads write to it.
     */
    private final Map<String, List<KeyedValue>> cache =
            Collections.synchronizedMap(new HashMap<String, List<KeyedValue>>());
    private final String urlTemplate;

    private CachingFetcher(ApiService client, String urlTemplate) {
        super(client);
        this.urlTemplate = urlTemplate;
    }

    static Map getCache(CachingFetcher cachingFetcher) {
        return cachingFetcher.cache;
    }

    static List parseList(JSONObject root) {
        return parseItems(root);
    }

    public static CachingFetcher create(ApiService client, String urlTemplate) {
        return new CachingFetcher(client, urlTemplate);
    }

    /**
     * Builds one new KeyedValue(value, key) per JSON key, so {"a":"1"} gives KeyedValue("1", "a").
     * Order follows the JSONObject's key iteration. An exception ends the loop but keeps the
     * entries already added.
     */
    private static List<KeyedValue> parseItems(JSONObject parent) {
        List<KeyedValue> list = new ArrayList<>();
        try {
            Iterator keys = parent.keys();
            while (keys.hasNext()) {
                String key = (String) keys.next();
                list.add(new KeyedValue(parent.getString(key), key));
            }
        } catch (Exception e) {
        }
        return list;
    }

    @Override
    public s_2 load(final String key) {
        // Non-empty results are cached per key
        if (this.cache.containsKey(key)) {
            // Returns s_2.t of the cached list without posting anything.
            return s_2.t(this.cache.get(key));
        }
        // Every "%1%" in the template becomes the key, so "opts/%1%" with key "7" posts to
        // "opts/7". A null key throws here, before any request. Two loads of one uncached key both
        // post, and the later result replaces the earlier one.
        return this.client.post(ApiService.Request.forUrl(this.urlTemplate.replace("%1%", key))).u(new an.e_2() {
            public List<KeyedValue> toEntries(ApiResult result) {
                return CachingFetcher.parseList((JSONObject) result.getData());
            }

            @Override
            public Object apply(Object o) {
                return toEntries((ApiResult) o);
            }
        }).l(new an.d_2() {
            @Override
            public void a(Object o) {
                cacheEntries((List<KeyedValue>) o);
            }

            public void cacheEntries(List<KeyedValue> entries) {
                if (!entries.isEmpty()) {
                    CachingFetcher.getCache(CachingFetcher.this).put(key, entries);
                }
            }
        });
    }
}
