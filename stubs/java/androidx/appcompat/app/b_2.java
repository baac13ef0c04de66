// Adapter: androidx.appcompat.app.AlertDialog under its minified name; a_2 is its Builder.
package androidx.appcompat.app;

import android.content.Context;
import android.content.DialogInterface;

public class b_2 extends AlertDialog {
    protected b_2(Context context) { super(context); }

    public static class a_2 extends AlertDialog.Builder {
        public a_2(Context context, int themeResId) { super(context, themeResId); }

        public AlertDialog.Builder b(boolean cancelable) { return setCancelable(cancelable); }

        public AlertDialog.Builder f(CharSequence message) { return setMessage(message); }

        public AlertDialog.Builder g(CharSequence text, DialogInterface.OnClickListener listener) { return setNegativeButton(text, listener); }

        public AlertDialog.Builder l(CharSequence text, DialogInterface.OnClickListener listener) { return setPositiveButton(text, listener); }
    }
}
