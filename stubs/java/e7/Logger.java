// Adapter: androidx.work.Logger under the code's alias (tagWithPrefix is inherited).
package e7;

public abstract class Logger extends androidx.work.Logger {
    public Logger(int loggingLevel) { super(loggingLevel); }
}
