package app.scan.inject;

import app.callback.Handler2;

/**
 * Scan source handed on as a Handler2.
 */
public interface DelegatingScanSource extends Handler2 {
}
