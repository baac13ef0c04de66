/*
 * Sends an email verification request through ApiService and turns its outcome into a callback.
 * sendCode logs the address to Analytics and puts it in a one-entry field map. It then fetches a
 * request whose URL is the string given to the constructor. A received result goes through
 * handleResponse to handleResult, and an error goes through handleError to onFailure.
 */
package app.auth2;

import analytics.Analytics;

import app.api.ApiResult;
import app.api.ApiService;

import java.util.HashMap;

import org.json.JSONObject;

import reactive.ErrorHandlers;
import reactive.SchedulerProvider;

public class RemoteEmailVerifier implements EmailVerifier {
   private final ApiService api;
   private final String email;

   public RemoteEmailVerifier(ApiService api, String email) {
      this.api = api;
      this.email = email;
   }

   private void handleResponse(EmailVerifier.VerifierCallback callback, ApiResult result) {
      this.handleResult(result, callback);
   }

   private void handleError(EmailVerifier.VerifierCallback callback) {
      this.notifyFailure(callback);
   }

   private void notifyFailure(EmailVerifier.VerifierCallback callback) {
      callback.onFailure();
   }

   /**
    * Success needs both a success flag and non-null data, so a successful result carrying null
    * data still reports failure.
    */
   private void handleResult(ApiResult result, EmailVerifier.VerifierCallback callback) {
      JSONObject data = (JSONObject)result.getData();
      if (result.isSuccess() && data != null) {
         callback.onSuccess();
      } else {
         this.notifyFailure(callback);
      }

   }

   @Override
   public void sendCode(EmailVerifier.VerifierCallback callback, String emailAddress) {
      (new Analytics()).track("Email", emailAddress);
      HashMap fields = new HashMap();
      fields.put("Email", emailAddress);
      ApiService.ResponseData data = ApiService.ResponseData.fromHeaders(fields);
      // The emailAddress parameter travels only in the request data, while the URL comes from the
      // constructor's string.
      ApiService.Request request = (new ApiService.Request.RequestBuilder()).setUrl(this.email).setData(data).build();
      this.api.fetch(request).D(SchedulerProvider.io()).v(SchedulerProvider.mainThread()).B(result -> this.handleResponse(callback, (ApiResult)result), ErrorHandlers.fromRunnable(() -> this.handleError(callback)));
   }
}
