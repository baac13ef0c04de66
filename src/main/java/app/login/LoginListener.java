/*
 * Implemented by the host of LoginWebDialog to receive email, type-prefixed token and type, or
 * detach.
 */
package app.login;

public abstract interface LoginListener
{
  public abstract void onLoginSucceeded(String paramString1, String paramString2, String paramString3);

  public abstract void onLoginCancelled();
}
