/*
 * Builds pools that create objects on demand and reset them on release, by wrapping an f_2 of a
 * given size in FactoryPool. createListPool resets ArrayList instances with clear, while
 * createPool uses a resetter that does nothing.
 */
package app.pool;

import android.util.Log;

import a3.d_2;
import a3.f_2;

import java.util.ArrayList;
import java.util.List;

public abstract class ObjectPools
{
  private static final Resetter noopResetter = new Resetter()
  {
    @Override
    public void reset(Object paramAnonymousObject) {}
  };

  private static d_2 withNoopResetter(d_2 paramPool, Factory paramFactory)
  {
    return createFactoryPool(paramPool, paramFactory, getNoopResetter());
  }

  private static d_2 createFactoryPool(d_2 paramPool, Factory paramFactory, Resetter paramResetter)
  {
    return new FactoryPool(paramPool, paramFactory, paramResetter);
  }

  private static Resetter getNoopResetter()
  {
    return noopResetter;
  }

  public static d_2 createPool(int maxSize, Factory factory)
  {
    return withNoopResetter(new f_2(maxSize), factory);
  }

  public static d_2 createDefaultPool()
  {
    return createListPool(20);
  }

  public static d_2 createListPool(int maxSize)
  {
    return createFactoryPool(new f_2(maxSize), new Factory<List>()
    {
      @Override
      public List create()
      {
        return (List) new ArrayList();
      }
    }, new Resetter<List>()
    {
      @Override
      public void reset(List paramAnonymousList)
      {
        // Clearing on release means each list taken from this pool starts empty.
        paramAnonymousList.clear();
      }
    });
  }

  // Wraps a pool: creates instances on demand and resets them on release
  private static final class FactoryPool implements d_2
  {
    private final Factory factory;
    private final d_2 pool;
    private final Resetter resetter;

    FactoryPool(d_2 pool, Factory factory, Resetter resetter)
    {
      this.pool = pool;
      this.factory = factory;
      this.resetter = resetter;
    }

    @Override
    public boolean a(Object paramObject)
    {
      // Marking a Poolable released before reset and return makes throwIfReleased on its guard
      // throw while the object sits in the pool.
      if ((paramObject instanceof Poolable)) {
        ((Poolable) paramObject).getStateVerifier().setReleased(true);
      }
      this.resetter.reset(paramObject);
      // Returns whatever the wrapped pool's a returns; the object is reset even if that result is
      // false.
      return this.pool.a(paramObject);
    }

    @Override
    public Object b()
    {
      Object localObject = this.pool.b();
      // An empty pool falls back to the factory, and the class is logged only when the
      // FactoryPools tag is loggable at VERBOSE (2).
      if (localObject == null)
      {
        localObject = this.factory.create();
        if (Log.isLoggable("FactoryPools", 2)) {
          Log.v("FactoryPools", "Created new " + localObject.getClass());
        }
      }
      // Every object handed out, new or reused, has its Poolable guard cleared.
      if ((localObject instanceof Poolable)) {
        ((Poolable) localObject).getStateVerifier().setReleased(false);
      }
      return localObject;
    }
  }

  public abstract interface Poolable
  {
    public abstract ReleaseGuard getStateVerifier();
  }

  public abstract interface Resetter<T>
  {
    public abstract void reset(T paramT);
  }

  public abstract interface Factory<T>
  {
    public abstract T create();
  }
}
