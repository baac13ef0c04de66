// Adapter: androidx.fragment.app.FragmentPagerAdapter under its minified name; the real calls go to the minified overrides.
package androidx.fragment.app;

public abstract class v_2 extends FragmentPagerAdapter {
    public v_2(FragmentManager fm) { super(fm); }
    @Override public int getCount() { return c(); }
    public abstract int c();
    @Override public Fragment getItem(int position) { return q(position); }
    public abstract Fragment q(int position);
    @Override public CharSequence getPageTitle(int position) { return e(position); }
    public CharSequence e(int position) { return super.getPageTitle(position); }
}
