package conditions;

/** Adapter: WorkManager's androidx.work.impl.constraints.NetworkState (final there, so this wraps one). */
public final class NetworkState {
    public final androidx.work.impl.constraints.NetworkState real;

    public NetworkState(androidx.work.impl.constraints.NetworkState real) { this.real = real; }

    public boolean isConnected() { return real.isConnected(); }

    public boolean isValidated() { return real.isValidated(); }

    public boolean isMetered() { return real.isMetered(); }
}
