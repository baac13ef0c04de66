package loading;

import app.loading.LoadingDialogFragment;

/**
 * The loading dialog under the name the unsynced-items screen uses; dismissLoading closes every
 * open one.
 */
public class LoadingDialog extends LoadingDialogFragment {

    public static void dismissLoading() {
        dismissAll();
    }
}
