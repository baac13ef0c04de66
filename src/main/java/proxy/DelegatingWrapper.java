/*
 * Wraps a RemoteLookup so it can be supplied where a WrappedSource is expected.
 */
package proxy;

import app.lookup2.RemoteLookup;
import app.lookup2.WrappedSource;

public class DelegatingWrapper implements WrappedSource {

  private final RemoteLookup delegate;

  DelegatingWrapper(RemoteLookup delegate) {
    this.delegate = delegate;
  }

}
