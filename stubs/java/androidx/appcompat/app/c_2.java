// Adapter: androidx.appcompat.app.AppCompatActivity under its minified name.
package androidx.appcompat.app;

import androidx.fragment.app.FragmentManager;

public class c_2 extends AppCompatActivity {
    public FragmentManager Q6() { return getSupportFragmentManager(); }
}
