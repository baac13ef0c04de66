/*
 * Source backed by an API call for one stored id. asObservable builds a Completable whose callback
 * posts that request through the inherited client.
 */
package app.request;

import app.api.ApiService;

import vm.u_2;
import vm.w_2;

public class ResourceRequest extends app.api.ApiClientHolder implements Source {
  private final String resourceId;

  private ResourceRequest(ApiService client, String resourceId) {
    super(client);
    this.resourceId = resourceId;
  }

  public static ResourceRequest create(ApiService client, String id) {
    return new ResourceRequest(client, id);
  }

  @Override
  public vm.Completable asObservable() {
    return vm.Completable.g(new w_2() {
      @Override
      public void c(u_2 observer) {
        // resourceId is the only argument to ApiService.Request.forUrl. The callback's observer is
        // handed to the result of client.post, so each run of the callback posts again.
        client.post(ApiService.Request.forUrl(resourceId)).c(observer);
      }
    });
  }
}
