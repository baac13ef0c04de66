// Stand-in for Maps' SupportMapFragment (play-services-maps needs Play services on the device): a real AndroidX
// Fragment whose view is a plain view (no tiles), holding one map (jg.c_2) that getMapAsync hands to the callback on
// the main thread.
package com.google.android.gms.maps;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;

public class SupportMapFragment extends Fragment {
    private final jg.c_2 map = new jg.c_2();

    public SupportMapFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FrameLayout view = new FrameLayout(inflater.getContext());
        map.view = view;
        return view;
    }

    public void getMapAsync(maps.MapReadyListener callback) {
        if (Looper.myLooper() != Looper.getMainLooper()) throw new IllegalStateException("getMapAsync() must be called on the main thread");
        new Handler(Looper.getMainLooper()).post(() -> callback.onMapReady(map));
    }
}
