/*
 * Groups TypedDecoder entries under named buckets and answers lookups in bucket priority order.
 * keys holds the order of bucket names, and buckets maps each name to its entries. Queries walk
 * keys in order and each bucket in registration order, so earlier buckets and earlier
 * registrations come first. setBucketPriority only reorders keys. Every public method is
 * synchronized on the registry.
 */
package app.registry;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import coding.TypedDecoder;

public class BucketRegistry {
   private final List keys = new ArrayList();
   private final Map buckets = new HashMap();

   private synchronized List getOrCreateBucket(String bucket) {
      if (!this.keys.contains(bucket)) {
         this.keys.add(bucket);
      }

      List bucketList = (List)this.buckets.get(bucket);
      if (bucketList == null) {
         bucketList = new ArrayList();
         this.buckets.put(bucket, bucketList);
      }

      return bucketList;
   }

   public synchronized void register(String bucket, TypedDecoder factory, Class dataClass, Class resourceClass) {
      List bucketList = this.getOrCreateBucket(bucket);
      // Nothing is deduplicated: registering the same triple twice gives two entries, and
      // getEntries returns both.
      bucketList.add(new BucketRegistry.BucketEntry(dataClass, resourceClass, factory));
   }

   public synchronized List getEntries(Class dataClass, Class resourceClass) {
      List results = new ArrayList();

      for (String bucket : (List<String>) this.keys) {
         List bucketEntries = (List)this.buckets.get(bucket);
         // A name can sit in keys with no list when setBucketPriority named it before any
         // registration.
         if (bucketEntries == null) {
            continue;
         }

         for (BucketRegistry.BucketEntry entry : (List<BucketRegistry.BucketEntry>) bucketEntries) {
            // An entry matches when its data class is the requested one or a supertype, and the
            // requested resource class is the entry's or a supertype. For example, an entry for
            // (Object, String) matches a request for (Integer, CharSequence).
            if (entry.matches(dataClass, resourceClass)) {
               results.add(entry.value);
            }
         }
      }

      return results;
   }

   public synchronized List getResourceClasses(Class dataClass, Class resourceClass) {
      List results = new ArrayList();

      for (String bucket : (List<String>) this.keys) {
         List bucketEntries = (List)this.buckets.get(bucket);
         if (bucketEntries == null) {
            continue;
         }

         for (BucketRegistry.BucketEntry entry : (List<BucketRegistry.BucketEntry>) bucketEntries) {
            // The contains check keeps each resource class once, in the order it is first seen.
            if (entry.matches(dataClass, resourceClass) && !results.contains(entry.resourceClass)) {
               results.add(entry.resourceClass);
            }
         }
      }

      return results;
   }

   // Puts the given buckets first, keeping the remaining known buckets after them.
   public synchronized void setBucketPriority(List buckets) {
      List<String> previous = new ArrayList(this.keys);
      this.keys.clear();

      for (String bucket : (List<String>) buckets) {
         // Example: keys [a, b, c] with argument [c, x] become [c, x, a, b]. A name repeated in
         // the argument is added twice, and its entries are then returned twice.
         this.keys.add(bucket);
      }

      for (String bucket : previous) {
         if (!buckets.contains(bucket)) {
            this.keys.add(bucket);
         }
      }
   }

   private static class BucketEntry {
      private final Class dataClass;
      final Class resourceClass;
      final TypedDecoder value;

      public BucketEntry(Class dataClass, Class resourceClass, TypedDecoder value) {
         this.dataClass = dataClass;
         this.resourceClass = resourceClass;
         this.value = value;
      }

      public boolean matches(Class requestedDataClass, Class requestedResourceClass) {
         return this.dataClass.isAssignableFrom(requestedDataClass) && requestedResourceClass.isAssignableFrom(this.resourceClass);
      }
   }
}
