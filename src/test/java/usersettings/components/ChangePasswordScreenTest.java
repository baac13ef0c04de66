package usersettings.components;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import androidx.compose.ui.platform.ComposeView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import m0.Composer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ChangePasswordScreenTest {
    private static <V extends View> List<V> find(View view, Class<V> cls, List<V> found) {
        if (cls.isInstance(view)) {
            found.add(cls.cast(view));
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                find(((ViewGroup) view).getChildAt(i), cls, found);
            }
        }
        return found;
    }

    @Test
    public void showsFieldsAndButtonAsViewsAndTypingReachesOnValueChange() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ComposeView view = new ComposeView(activity);
        activity.setContentView(view);
        List<Object> submitted = new ArrayList<>();
        io.s_2 onSubmit = new io.s_2() {
            @Override
            public Object r(Object email, Object current, Object next, Object confirm, Object onSuccess) {
                submitted.addAll(Arrays.asList(email, current, next, confirm));
                return kotlin.Unit.INSTANCE;
            }
        };
        io.a_2 onSuccess = new io.a_2() {
            @Override
            public Object f() {
                return kotlin.Unit.INSTANCE;
            }
        };
        view.setContent(() -> {
            ChangePasswordScreenKt.ChangePasswordScreen(onSubmit, false, onSuccess, Composer.getCurrent(), 0);
            return kotlin.Unit.INSTANCE;
        });
        shadowOf(Looper.getMainLooper()).idle();

        List<EditText> fields = find(view, EditText.class, new ArrayList<>());
        assertEquals(4, fields.size());
        List<Button> buttons = find(view, Button.class, new ArrayList<>());
        assertEquals(1, buttons.size());
        assertEquals("Change", buttons.get(0).getText().toString());

        // each edit goes through the field's onValueChange into its remembered state; the recomposition
        // that follows keeps the views, so the next field is still the one typed into
        String[] typed = {"ann@example.com", "old-secret", "new-secret", "new-secret"};
        for (int i = 0; i < 4; i++) {
            EditText field = find(view, EditText.class, new ArrayList<>()).get(i);
            field.requestFocus();
            field.setText(typed[i]);
            shadowOf(Looper.getMainLooper()).idle();
            assertTrue(field == find(view, EditText.class, new ArrayList<>()).get(i));
            assertEquals(typed[i], field.getText().toString());
        }

        buttons.get(0).performClick();
        assertEquals(Arrays.asList((Object[]) typed), submitted);
    }
}
