package app.core;

/**
 * A screen that finds its views (bindViews) as soon as its layout is set.
 */
public abstract class BaseActivity extends androidx.appcompat.app.AppCompatActivity {
    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        bindViews();
    }

    public void bindViews() {
    }
}
