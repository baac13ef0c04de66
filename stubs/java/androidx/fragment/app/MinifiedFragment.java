// Adapter: androidx.fragment.app.Fragment with the minified member names its subclasses use (the code has no
// minified class name for it). Real lifecycle calls go to the minified overrides, minified inherited calls to the real ones.
package androidx.fragment.app;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class MinifiedFragment extends Fragment {
    @Override public void onCreate(Bundle savedInstanceState) { k1(savedInstanceState); }
    public void k1(Bundle savedInstanceState) { super.onCreate(savedInstanceState); }
    @Override public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) { return y1(inflater, container, savedInstanceState); }
    public View y1(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) { return super.onCreateView(inflater, container, savedInstanceState); }
    @Override public void onViewCreated(View view, Bundle savedInstanceState) { J2(view, savedInstanceState); }
    public void J2(View view, Bundle savedInstanceState) { super.onViewCreated(view, savedInstanceState); }
    @Override public void onResume() { v2(); }
    public void v2() { super.onResume(); }
    @Override public void onPause() { g2(); }
    public void g2() { super.onPause(); }
    @Override public void onDestroy() { A1(); }
    public void A1() { super.onDestroy(); }
    @SuppressWarnings("deprecation") @Override public void setUserVisibleHint(boolean isVisibleToUser) { V4(isVisibleToUser); }
    @SuppressWarnings("deprecation") public void V4(boolean isVisibleToUser) { super.setUserVisibleHint(isVisibleToUser); }
    @SuppressWarnings("deprecation") public boolean u0() { return getUserVisibleHint(); }

    public Bundle z() { return getArguments(); }
    public void x4(Bundle args) { setArguments(args); }
    public FragmentActivity v() { return getActivity(); }
    public FragmentActivity d4() { return requireActivity(); }
    public Context h() { return getContext(); }
    public android.content.res.Resources c0() { return getResources(); }
}
