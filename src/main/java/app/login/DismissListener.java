/*
 * Implemented by the host of LoginPopupDialog, which calls onDismiss when the dialog detaches.
 */
package app.login;

public abstract interface DismissListener
{
  public abstract void onDismiss();
}
