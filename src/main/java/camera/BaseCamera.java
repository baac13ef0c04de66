/*
 * Base for camera clients that turn per-camera hooks into Single results and post JSON commands
 * over HTTP. getCommandResult runs fetchCommandResult and hands its result to handleResult, which
 * either wraps it as it is or, for a successful result whose live flag is false, starts pollStatus
 * under that result's name. Commands go out as a JSON body with a name and optional parameters to
 * an execute path on the camera host. sendGetWithParams instead posts to a plugin URL from
 * CameraAddress. Subclasses supply command name mapping, media, device and battery readings, the
 * stream to open and the first command result.
 */
package camera;

import app.api.ApiService;
import app.api.ConfiguredApiCall;
import app.api.ErrorType;
import app.util2.TextUtils2;

import model.CameraInfo;
import model.StorageInfo;

import com.cysatro.vrsitetour.application.App;

import np.OkHttpClient;

import p8.AuthInterceptor;
import p8.BasicAuth;

import vm.Observable;
import vm.Single;
import vm.SingleSource;

import java.io.IOException;
import java.io.InputStream;
import java.util.concurrent.TimeUnit;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class BaseCamera implements CameraApi {

  protected final String host;
  private final String username;
  private final String password;

  /**
   * Both credentials start as null, and runRequest builds its own authenticated client only when
   * both are non-blank, so requests from this constructor go through the app's shared ApiService.
   */
  protected BaseCamera(String host) {
    this.host = host;
    this.username = null;
    this.password = null;
  }

  @Override
  public Single getCommandResult() {
    return Single.r(this::fetchCommandResult)
        .o(this::handleResult);
  }

  // Checks every second until the command finishes or more than ten ticks have passed.
  private Single pollStatus(String name) {
    return Single.s(
        Observable.C(1000, TimeUnit.MILLISECONDS)
            .F(timer -> executeCommand(name, timer))
            .q(BaseCamera::shouldStop)
            .R(BaseCamera::shouldStopPolling)
            .F(BaseCamera::extractResult)
    );
  }

  /**
   * A null from mapCommand becomes a FAILED_TO_PROCESS_COMMAND failure; any other value becomes a
   * success carrying the mapped name with the live flag set. Either way the tick is kept so the
   * stop checks can compare it with 10.
   */
  private TimedResult executeCommand(String name, Long tick) {
    String mapped = mapCommand(name);
    if (mapped == null) {
      return new TimedResult(
          CommandResult.failure(CameraError.FAILED_TO_PROCESS_COMMAND),
          tick
      );
    }
    return new TimedResult(
        CommandResult.success(mapped, true),
        tick
    );
  }

  /**
   * True for a successful result or a tick above 10, so a tick of 11 stops polling and a tick of
   * 10 does not.
   */
  private static boolean shouldStop(TimedResult state) {
    return state.getResult().isSuccess() || state.getTimestamp() > 10;
  }

  /**
   * Same test as shouldStop.
   */
  private static boolean shouldStopPolling(TimedResult state) {
    return state.getResult().isSuccess() || state.getTimestamp() > 10;
  }

  private static CommandResult extractResult(TimedResult state) {
    return state.getResult();
  }

  // Tries to open the stream every second until it succeeds or more than ten ticks have passed.
  @Override
  public Single poll() {
    return Single.s(
        Observable.C(1, TimeUnit.SECONDS)
            .F(this::readStream)
            .q(BaseCamera::isReady)
            .R(BaseCamera::isReadyPoll)
    );
  }

  /**
   * An exception from openStream is printed and then treated like a null stream. A failed open
   * yields a result that keeps only the tick, while an opened stream yields one with timestamp 0L
   * and the streaming flag true.
   */
  private StreamResult readStream(Long tick) {
    InputStream stream = null;
    try {
      stream = openStream();
    } catch (Exception e) {
      e.printStackTrace();
    }
    if (stream == null) {
      return StreamResult.withTimestamp(tick);
    }
    return StreamResult.fromStream(stream);
  }

  private static boolean isReady(StreamResult result) {
    return result.isSuccess() || result.getTimestamp() > 10;
  }

  private static boolean isReadyPoll(StreamResult result) {
    return result.isSuccess() || result.getTimestamp() > 10;
  }

  /**
   * Polling starts only for a success whose live flag is false. For example, success("x", false)
   * leads to pollStatus("x"), which maps "x" through mapCommand again; failures and live results
   * are wrapped unchanged.
   */
  private SingleSource handleResult(CommandResult result) {
    if (result.isSuccess() && !result.isLive()) {
      return pollStatus(result.getName());
    }
    return Single.t(result);
  }

  @Override
  public Single getStatus() {
    return Single.r(this::getMediaInfo);
  }

  @Override
  public Single getInfo() {
    return Single.r(this::readDeviceInfo);
  }

  @Override
  public Single getBattery() {
    return Single.r(this::readBatteryLevel);
  }

  @Override
  public Single getConnectionState() {
    // Always answers with a StreamResult whose streaming flag is false, without contacting the
    // camera.
    return Single.t(StreamResult.of(false));
  }

  protected Single sendCommand(String command) {
    return sendCommandWithParams(command, null);
  }

  /**
   * A JSONException while building the body is printed and not rethrown, so the request is still
   * sent with whatever fields were put before it. params goes under "parameters" only when it is
   * non-null.
   */
  protected Single sendCommandWithParams(String command, JSONObject params) {
    JSONObject body = new JSONObject();
    try {
      body.put("name", command);
      if (params != null) {
        body.put("parameters", params);
      }
    } catch (JSONException e) {
      e.printStackTrace();
    }
    return postExecute(body);
  }

  private Single postExecute(JSONObject requestBody) {
    ApiService.Request.RequestBuilder builder = new ApiService.Request.RequestBuilder();
    builder
        .setCacheable(false)
        .setErrorCodes(ErrorType.NON_CONNECTION_ERRORS)
        .setUrl("http://" + host + "/osc/commands/execute")
        .setData(ApiService.ResponseData.fromJson(requestBody));
    return runRequest(builder.build());
  }

  /**
   * With both credentials non-blank, a new client with basic auth is built for every request,
   * using 10 and 30 second values and the auth interceptor. Otherwise the app-wide ApiService from
   * the component is used.
   */
  private Single runRequest(ApiService.Request request) {
    ApiService service;
    if (TextUtils2.allNotBlank(username, password)) {
      BasicAuth auth = new BasicAuth(username, password);
      AuthInterceptor interceptor = new AuthInterceptor(auth);
      OkHttpClient.Builder builder = new OkHttpClient.Builder();
      builder
          .e(10, TimeUnit.SECONDS)
          .J(30, TimeUnit.SECONDS)
          .b(interceptor);
      ConfiguredApiCall apiCall = new ConfiguredApiCall(builder.c());
      service = apiCall;
    } else {
      service = App.getInstance().getComponent().getApiService();
    }
    return service.post(request);
  }

  protected Single sendGet(String command) {
    return sendGetWithParams(command, null);
  }

  /**
   * Unlike sendCommandWithParams, this always uses the shared ApiService and sets no error codes.
   * The command is appended directly to CameraAddress.pluginUrl(), and params, when present,
   * become the body.
   */
  protected Single sendGetWithParams(String command, JSONObject params) {
    ApiService service = App.getInstance().getComponent().getApiService();
    ApiService.Request.RequestBuilder builder = new ApiService.Request.RequestBuilder();
    builder
        .setCacheable(false)
        .setUrl(CameraAddress.pluginUrl() + command);
    if (params != null) {
      builder.setData(ApiService.ResponseData.fromJson(params));
    }
    return service.post(builder.build());
  }

  /**
   * Returns the camera-specific name for a command, or null when it has none, which executeCommand
   * turns into a failure.
   */
  protected abstract String mapCommand(String command);

  protected abstract CameraInfo getMediaInfo();

  protected abstract StorageInfo readDeviceInfo();

  protected abstract double readBatteryLevel();

  /**
   * Both a thrown exception and a null return make readStream report a result with no stream for
   * that tick.
   */
  protected abstract InputStream openStream() throws IOException, JSONException;

  protected abstract CommandResult fetchCommandResult();

  /**
   * Pairs a command result with the tick it was made on, so the stop checks can test success and
   * elapsed ticks together.
   */
  private class TimedResult {
    private final CommandResult result;
    private final Long timestamp;

    private TimedResult(CommandResult result, Long timestamp) {
      this.result = result;
      this.timestamp = timestamp;
    }

    CommandResult getResult() {
      return result;
    }

    Long getTimestamp() {
      return timestamp;
    }
  }
}
