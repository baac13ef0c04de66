package observers;

/** Adapter: alias of com.bumptech.glide.manager.LifecycleListener. */
public interface Listener extends com.bumptech.glide.manager.LifecycleListener {
}
