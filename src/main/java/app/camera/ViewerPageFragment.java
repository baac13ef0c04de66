/*
 * Base for pager pages. onCreateView inflates the subclass layout, makes its root clickable, calls
 * bindViews, and calls onVisibilityChanged(true) if the page is already the visible one.
 * setUserVisibleHint forwards every later visibility change. Clicks go to a PageListener.
 */
package app.camera;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

public abstract class ViewerPageFragment extends androidx.fragment.app.Fragment implements View.OnClickListener {
	private PageListener listener;

	abstract int getLayoutResId();

	abstract void bindViews(View v);

	@Override public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		super.onCreateView(inflater, container, savedInstanceState);
		View v = inflater.inflate(getLayoutResId(), container, false);
		v.setOnClickListener(this);
		bindViews(v);
		if(getUserVisibleHint()) {
			onVisibilityChanged(true);
		}
		return v;
	}

	@Override public void onAttach(Context context) {
		super.onAttach(context);
		// The host context must implement PageListener, or this cast throws. setListener can
		// replace the listener afterwards.
		listener = (PageListener) context;
	}

	abstract void onVisibilityChanged(boolean userIsPaging);

	public void setListener(PageListener listener) {
		this.listener = listener;
	}

	@Override public void onClick(View view) {
		listener.onPageClicked();
	}

	@Override public void setUserVisibleHint(boolean userIsPaging) {
		super.setUserVisibleHint(userIsPaging);
		// Subclasses may be called here before their views exist, so exceptions are printed rather
		// than thrown.
		try {
			onVisibilityChanged(userIsPaging);
		} catch(Exception e) {
			e.printStackTrace();
		}
	}

	public abstract void onPageReady();

	public interface PageListener {
		void onPageClicked();
	}
}
