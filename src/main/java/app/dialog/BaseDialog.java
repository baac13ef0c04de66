/*
 * Abstract base that adds nothing beyond DialogHelperFragment's dialog operations.
 */
package app.dialog;

public abstract class BaseDialog extends DialogHelperFragment {

}
