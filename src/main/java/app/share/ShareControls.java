/*
 * Declares the share form contract: reading and setting the share title, message and URL, the
 * enabled, loading and sharing states, retry visibility and opening a link. It also covers
 * reporting an error code or exception and showing a titled message or a toast.
 */
package app.share;

public interface ShareControls {

    void clearShareFields();

    String getShareMessage();

    String getShareTitle();

    String getShareUrl();

    boolean hasShareLink();

    void hideRetry();

    boolean isLoading();

    boolean isShareEnabled();

    void openShareLink(String link);

    void setEnabled(boolean enabled);

    void setShareMessage(String text);

    void setShareState(String text, boolean enabled);

    void setShareTitle(String title);

    void setShareUrl(String url);

    void setSharing(boolean enabled);

    void showErrorCode(int code);

    void showException(Exception exception);

    void showRetry();

    void showShareMessage(String title, String message);

    void showToast(String text);
}
