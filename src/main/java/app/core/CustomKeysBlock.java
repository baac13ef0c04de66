/*
 * Writes diagnostic custom keys into a KeyValueBuilder, as the block that
 * AnalyticsLogger.createCrashlyticsReport passes to setCustomKeys. It holds the context and
 * optional request URL captured at construction. invoke unpacks the builder argument and runs
 * applyCustomKeys, which records network state, app version and device details under the same
 * names the bug-report event uses.
 */
package app.core;

import android.content.Context;
import android.os.Build;

import app.api.NetworkChecker;
import io.Function1;
import jo.Intrinsics;
import jo.Lambda;
import rj.KeyValueBuilder;
import vn.Unit;

final class CustomKeysBlock extends Lambda implements Function1 {
    final Context context;
    final String requestUrl;

    CustomKeysBlock(String requestUrl, Context context) {
        super(1);
        this.requestUrl = requestUrl;
        this.context = context;
    }

    public final void applyCustomKeys(KeyValueBuilder customKeysBuilder) {
        // getPackageInfo's checked exception is passed on unchecked
        try {
            Intrinsics.checkNotNullParameter(customKeysBuilder, "$this$setCustomKeys");
            String url = this.requestUrl;
            // A null URL only leaves out the Request URL key; the remaining keys are still
            // written.
            if (url != null) {
                customKeysBuilder.key("Request URL", url);
            }
            customKeysBuilder.key("Internet Connection", String.valueOf(NetworkChecker.create(this.context).isNetworkConnected()));
            customKeysBuilder.key("Connected to Cellular", String.valueOf(NetworkChecker.create(this.context).isMetered()));
            if (Build.VERSION.SDK_INT >= 28) {
                customKeysBuilder.key("Network Stability", String.valueOf(NetworkChecker.create(this.context).isOnline()));
            }
            // If the package lookup fails, the exception ends the method here, so App Version and
            // the device keys are not written.
            String versionName = this.context.getPackageManager().getPackageInfo(this.context.getPackageName(), 0).versionName;
            Intrinsics.checkNotNullExpressionValue(versionName, "context!!.packageManager…ckageName, 0).versionName");
            customKeysBuilder.key("App Version", versionName);
            // SDK_INT is passed as an int, unlike the other values, which are strings.
            customKeysBuilder.key("AOS Version", Build.VERSION.SDK_INT);
            String model = Build.MODEL;
            Intrinsics.checkNotNullExpressionValue(model, "MODEL");
            customKeysBuilder.key("Model", model);
            String manufacturer = Build.MANUFACTURER;
            Intrinsics.checkNotNullExpressionValue(manufacturer, "MANUFACTURER");
            customKeysBuilder.key("Manufacturer", manufacturer);
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    @Override
    public Object invoke(Object obj) {
        // The cast throws ClassCastException for any argument that is not a KeyValueBuilder. The
        // Unit result only satisfies Function1.
        applyCustomKeys((KeyValueBuilder) obj);
        return Unit.INSTANCE;
    }

    /**
     * The cast to T is erased at run time, so the original throwable propagates unchanged. The
     * RuntimeException return type lets callers write throw rethrow(...) so the catch block ends
     * in a throw.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
