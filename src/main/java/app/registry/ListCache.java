/*
 * Caches result lists keyed by a data, resource and transcode class triple, under a lock on the
 * map. get borrows one reusable key from keyHolder, rewrites it for the query and puts it back
 * afterwards. While another thread holds that key, a new one is built.
 */
package app.registry;

import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import cache.LookupMap;
import keys.ClassTripleKey;

public class ListCache {
   private final AtomicReference keyHolder = new AtomicReference();
   private final LookupMap cache = new LookupMap();

   public List get(Class dataClass, Class resourceClass, Class transcodeClass) {
      ClassTripleKey key = (ClassTripleKey)this.keyHolder.getAndSet(null);
      if (key == null) {
         key = new ClassTripleKey(dataClass, resourceClass, transcodeClass);
      } else {
         key.set(dataClass, resourceClass, transcodeClass);
      }

      List cached;
      synchronized(this.cache) {
         cached = (List)this.cache.get(key);
      }
      this.keyHolder.set(key);
      return cached;
   }

   public void put(Class dataClass, Class resourceClass, Class transcodeClass, List results) {
      synchronized(this.cache) {
         // A fresh key is stored here because the borrowed one is rewritten by the next get.
         this.cache.put(new ClassTripleKey(dataClass, resourceClass, transcodeClass), results);
      }
   }
}
