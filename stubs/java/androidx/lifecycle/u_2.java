// Adapter: androidx.lifecycle.LiveData under its minified name.
package androidx.lifecycle;

public abstract class u_2<T> extends LiveData<T> {
}
