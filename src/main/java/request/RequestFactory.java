package request;

import app.api.ApiService;
import app.session.AccountHolder;
import app.session.SettingsStore;
import app.share2.ImageInfo;

/**
 * Builds a partner submission: the image's details posted as JSON to the post URL the account
 * keeps for the partner the submission screen names (procore, plangrid or autodesk).
 */
public class RequestFactory {
    private final String url;

    private RequestFactory(String url) {
        this.url = url;
    }

    public static RequestFactory create(ApiService api, String partner) {
        SettingsStore store = AccountHolder.getAccount().getStore();
        String url = "procore".equals(partner) ? store.getProcorePostUrl()
                : "plangrid".equals(partner) ? store.getPlanGridPostUrl() : store.getAutodeskPostUrl();
        return new RequestFactory(url);
    }

    public ApiService.Request withPayload(ImageInfo payload) {
        return new ApiService.Request.RequestBuilder()
                .setUrl(url)
                .setData(ApiService.ResponseData.fromJson(payload.toJson()))
                .build();
    }
}
