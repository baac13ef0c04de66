package na;

import androidx.appcompat.app.AppCompatActivity;

import com.cysatro.vrsitetour.application.App;

/**
 * A screen that reaches the App, whose graph fills its fields (app().getComponent().inject(this)).
 */
public abstract class BaseActivity extends AppCompatActivity {

    protected App app() {
        return App.getInstance();
    }
}
