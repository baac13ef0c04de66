// Adapter: androidx.fragment.app.DialogFragment under its minified name. The real lifecycle calls are
// handed to the minified methods that subclasses override, and the minified inherited calls to the real ones.
package androidx.fragment.app;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.result.contract.ActivityResultContract;

public class h_2 extends DialogFragment {
    @Override public void onAttach(Context context) { e1(context); }
    public void e1(Context context) { super.onAttach(context); }
    @Override public void onCreate(Bundle savedInstanceState) { k1(savedInstanceState); }
    public void k1(Bundle savedInstanceState) { super.onCreate(savedInstanceState); }
    @Override public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) { return y1(inflater, container, savedInstanceState); }
    public View y1(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) { return super.onCreateView(inflater, container, savedInstanceState); }
    @Override public void onViewCreated(View view, Bundle savedInstanceState) { J2(view, savedInstanceState); }
    public void J2(View view, Bundle savedInstanceState) { super.onViewCreated(view, savedInstanceState); }
    @Override public Dialog onCreateDialog(Bundle savedInstanceState) { return p5(savedInstanceState); }
    public Dialog p5(Bundle savedInstanceState) { return super.onCreateDialog(savedInstanceState); }
    @Override public void onStart() { C2(); }
    public void C2() { super.onStart(); }
    @Override public void onResume() { v2(); }
    public void v2() { super.onResume(); }
    @Override public void onPause() { g2(); }
    public void g2() { super.onPause(); }
    @Override public void onDestroy() { A1(); }
    public void A1() { super.onDestroy(); }
    @Override public void onDetach() { I1(); }
    public void I1() { super.onDetach(); }
    @Override public void dismiss() { l5(); }
    public void l5() { super.dismiss(); }

    public Bundle z() { return getArguments(); }
    public Bundle h4() { return requireArguments(); }
    public void x4(Bundle args) { setArguments(args); }
    public FragmentActivity v() { return getActivity(); }
    public Context h() { return getContext(); }
    public Context i4() { return requireContext(); }
    public android.content.res.Resources c0() { return getResources(); }
    public String q0(int resId, Object... formatArgs) { return getString(resId, formatArgs); }
    public FragmentManager A() { return getChildFragmentManager(); }
    @SuppressWarnings("deprecation") public FragmentManager K() { return getFragmentManager(); }
    public Dialog n5() { return getDialog(); }
    public void v5(boolean cancelable) { setCancelable(cancelable); }
    public void y5(int style, int theme) { setStyle(style, theme); }
    public void F5(FragmentManager manager, String tag) { show(manager, tag); }
    public <I, O> f.c_2 S3(ActivityResultContract<I, O> contract, f.b_2<O> callback) { return new f.c_2<>(registerForActivityResult(contract, callback)); }
}
