// Adapter: androidx.activity.result.ActivityResultLauncher under its minified name (a = launch).
package f;

public class c_2<I> extends ActivityResultLauncher<I> {
    public c_2(androidx.activity.result.ActivityResultLauncher<I> launcher) { super(launcher); }

    public void a(I input) { launch(input); }
}
