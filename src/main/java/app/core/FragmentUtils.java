/*
 * Sets up a fragment replacement on a transaction supplied by the caller. The container is filled
 * with a new HelpDetailsFragment that receives the bundle as its arguments, and the entry is
 * tagged and pushed onto the back stack under nameOfFragment. The method never commits, so the
 * caller must commit the transaction afterwards for any of this to take effect.
 */
package app.core;

import android.os.Bundle;

import androidx.fragment.app.FragmentTransaction;
import app.camera.HelpDetailsFragment;
import jo.DefaultConstructorMarker;
import jo.Intrinsics;

public abstract class FragmentUtils {

    // Static properties (replacing `companion object`)
    public static final FragmentTransactions companion = new FragmentTransactions(null);

    // Static FragmentTransactions class (replacing companion functionality)
    public static final class FragmentTransactions {

        public FragmentTransactions(DefaultConstructorMarker marker) {
            this();
        }

        private FragmentTransactions() {}

        public final void replaceFragment(FragmentTransaction fragmentTransaction, int containerViewId, String nameOfFragment, Bundle bundle) {
            Intrinsics.checkNotNullParameter(fragmentTransaction, "fragmentTransaction");
            Intrinsics.checkNotNullParameter(nameOfFragment, "nameOfFragment");
            Intrinsics.checkNotNullParameter(bundle, "bundle");

            // Replace the fragment
            Intrinsics.checkNotNullExpressionValue(
                    fragmentTransaction.replace(containerViewId, HelpDetailsFragment.class, bundle, nameOfFragment),
                    "replace(containerViewId, F::class.java, args, tag)"
            );

            // Set reorderingAllowed to true
            fragmentTransaction.setReorderingAllowed(true);

            // Add fragment to back stack
            fragmentTransaction.addToBackStack(nameOfFragment);
        }
    }
}
