/*
 * Holds a released flag that throwIfReleased turns into IllegalStateException; FactoryPool sets it
 * on release and clears it on acquire for Poolable objects.
 */
package app.pool;

public abstract class ReleaseGuard
{
  public static ReleaseGuard create()
  {
    return new DefaultReleaseGuard();
  }

  private ReleaseGuard() {}

  abstract void setReleased(boolean paramBoolean);

  public abstract void throwIfReleased();

  private static class DefaultReleaseGuard
          extends ReleaseGuard
  {
    /**
     * volatile so a flag set on one thread is seen by throwIfReleased on another.
     */
    private volatile boolean released;

    @Override
    public void setReleased(boolean paramBoolean)
    {
      this.released = paramBoolean;
    }

    @Override
    public void throwIfReleased()
    {
      if (this.released) {
        throw new IllegalStateException("Already released");
      }
    }
  }
}
