/*
 * Caches LoadPath results by data, resource and transcode class, with a sentinel for combinations
 * already found to have none. put swaps a null result for EMPTY_PATH, so no null is ever stored,
 * and callers test a non-null result with isEmptyPath before using it. Lookups borrow a reusable
 * key through obtainKey and return it afterwards.
 */
package app.registry;

import com.bumptech.glide.load.engine.DecodePath;
import com.bumptech.glide.load.engine.LoadPath;

import java.util.Collections;
import java.util.concurrent.atomic.AtomicReference;

import cache.LookupMap;
import keys.ClassTripleKey;
import transcoding.NoOpTranscoder;

public class LoadPathCache {
   // Stored for class combinations that are known to have no load path.
   private static final LoadPath EMPTY_PATH = new LoadPath(
           Object.class,
           Object.class,
           Object.class,
           Collections.singletonList(new DecodePath(Object.class, Object.class, Object.class,
                   Collections.emptyList(), new NoOpTranscoder(), null)),
           null
   );
   private final LookupMap cache = new LookupMap();
   private final AtomicReference keyHolder = new AtomicReference();

   // Reuses the last lookup key when one is free, to avoid allocating per lookup.
   private ClassTripleKey obtainKey(Class dataClass, Class resourceClass, Class transcodeClass) {
      ClassTripleKey key = (ClassTripleKey)this.keyHolder.getAndSet(null);
      if (key == null) {
         key = new ClassTripleKey();
      }

      // set runs for new and reused keys alike, so both carry the requested classes.
      key.set(dataClass, resourceClass, transcodeClass);
      return key;
   }

   public LoadPath get(Class dataClass, Class resourceClass, Class transcodeClass) {
      ClassTripleKey key = this.obtainKey(dataClass, resourceClass, transcodeClass);
      LoadPath cached;
      synchronized(this.cache) {
         cached = (LoadPath)this.cache.get(key);
      }
      // The key goes back only after the lookup. A concurrent get finds keyHolder empty and builds
      // its own key rather than sharing this one.
      this.keyHolder.set(key);
      return cached;
   }

   public boolean isEmptyPath(LoadPath result) {
      return EMPTY_PATH.equals(result);
   }

   public void put(Class dataClass, Class resourceClass, Class transcodeClass, LoadPath result) {
      synchronized(this.cache) {
         this.cache.put(new ClassTripleKey(dataClass, resourceClass, transcodeClass), result == null ? EMPTY_PATH : result);
      }
   }
}
