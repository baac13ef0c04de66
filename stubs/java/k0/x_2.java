package k0;

import android.text.Editable;
import android.text.TextWatcher;
import android.text.method.PasswordTransformationMethod;
import android.widget.EditText;


/*
 * Stand-in for androidx.compose.material3.TextFieldKt (minified): a TextField is an EditText whose edits
 * call onValueChange; its trailing icon follows it.
 */
public class x_2 {
   /** The onValueChange of the last pass, kept on the EditText so that its one watcher calls the newest. */
   static final class Watcher implements TextWatcher {
      Object onValueChange;

      boolean setting;

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
      }

      @Override
      public void afterTextChanged(Editable s) {
         if (!setting) {
            m0.Composer.call(onValueChange, s.toString());
         }
      }
   }

   /** TextField. */
   public static void b(String value, Object onValueChange, y0.Modifier modifier, boolean enabled, boolean readOnly, Object textStyle, Object label, Object placeholder, Object leadingIcon, Object trailingIcon, Object prefix, Object suffix, Object supportingText, boolean isError, f2.z0_2 visualTransformation, Object keyboardOptions, Object keyboardActions, boolean singleLine, int maxLines, int minLines, Object interactionSource, Object shape, l0_2 colors, m0.Composer composer, int changed0, int changed1, int changed2, int defaults) {
      EditText field = composer.emit(EditText.class);
      Watcher watcher = (Watcher) field.getTag();
      if (watcher == null) {
         watcher = new Watcher();
         field.setTag(watcher);
         field.addTextChangedListener(watcher);
      }
      watcher.onValueChange = onValueChange;
      if (!value.contentEquals(field.getText())) {
         watcher.setting = true;
         field.setText(value);
         field.setSelection(value.length());
         watcher.setting = false;
      }
      field.setEnabled(enabled);
      field.setFocusable(enabled && !readOnly);
      boolean masked = visualTransformation instanceof f2.h0_2;
      if (masked != field.getTransformationMethod() instanceof PasswordTransformationMethod) {
         field.setTransformationMethod(masked ? PasswordTransformationMethod.getInstance() : null);
      }
      if (trailingIcon != null) {
         m0.Composer.call(trailingIcon, composer, 0);
      }
   }
}
