package targets;

/** Adapter: alias of com.bumptech.glide.request.target.Target. */
public interface Target extends com.bumptech.glide.request.target.Target {
}
