package model;

import androidx.work.Constraints;
import androidx.work.impl.model.WorkSpec;

/** Adapter: WorkManager's WorkSpec (final there, so this wraps one) as the vendored app/constraints controllers read it. */
public final class CaptureRequest {
    public final WorkSpec real;
    public final String id;
    public final Constraints constraints;

    public CaptureRequest(WorkSpec real) {
        this.real = real;
        id = real.id;
        constraints = real.constraints;
    }
}
