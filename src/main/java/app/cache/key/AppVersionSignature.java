/*
 * Gives each package name one cache signature Key built from the installed app's version code and
 * memoised in a static concurrent map, so repeat calls in a process return the same Key object.
 */
package app.cache.key;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.util.Log;

import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;

import r7.Key;

public abstract class AppVersionSignature {
   private static final ConcurrentMap signatureCache = new ConcurrentHashMap();

   private static PackageInfo getPackageInfo(Context context) {
      try {
         PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
         return info;
      } catch (PackageManager.NameNotFoundException e) {
         Log.e("AppVersionSignature", "Cannot resolve info for" + context.getPackageName(), e);
         return null;
      }
   }

   private static String getVersionString(PackageInfo info) {
      // If the package info couldn't be read, a random UUID replaces the version code, so that
      // signature matches no key from another process.
      return info != null ? String.valueOf(info.versionCode) : UUID.randomUUID().toString();
   }

   public static Key getSignature(Context context) {
      String packageName = context.getPackageName();
      ConcurrentMap cache = signatureCache;
      Key cached = (Key)cache.get(packageName);
      Object signature = cached;
      if (cached == null) {
         signature = createSignature(context);
         // A concurrent caller may have stored its own signature meanwhile; putIfAbsent returns
         // that entry and this call adopts it, so all callers share one Key.
         cached = (Key)cache.putIfAbsent(packageName, (Key)signature);
         if (cached != null) {
            signature = cached;
         }
      }

      return (Key)signature;
   }

   private static Key createSignature(Context context) {
      return new ObjectKey(getVersionString(getPackageInfo(context)));
   }
}
