package conditions;

/** Adapter: WorkManager's androidx.work.impl.constraints.ConstraintListener under the vendored controllers' name. */
public interface ConstraintListener<T> extends androidx.work.impl.constraints.ConstraintListener<T> {
}
