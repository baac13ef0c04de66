package base;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import component.ComponentBuilder;

/**
 * A screen with a presenter: it lays out its views in initViews() and keeps its component (the
 * builder of its presenter) while it is retained.
 */
public abstract class BaseActivity<P, V> extends AppCompatActivity {

    private static final Component COMPONENT = new Component();

    protected P presenter;

    protected View listView, titleView, subtitleView, footerView, versionView, contactUsView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initViews();
    }

    protected void initViews() {
    }

    protected void initPresenter() {
    }

    protected void onPresenterAttached() {
    }

    protected V createPresenter() {
        return null;
    }

    protected V getPresenter() {
        return createPresenter();
    }

    protected Class getPresenterClass() {
        return null;
    }

    protected Component getComponent() {
        return COMPONENT;
    }

    /** Holds the presenter builder of a screen while at least one screen retains it. */
    public static class Component {
        private int retained;

        public ComponentBuilder getBuilder() {
            return new ComponentBuilder();
        }

        public void retain() {
            retained++;
        }

        public void release() {
            if (retained > 0) retained--;
        }
    }
}
