/*
 * Drives a camera over HTTP. The command methods open a connection with openConnection2, post a
 * JSON command to an /osc path on the host given to BaseCamera, read the whole reply with
 * readStream and pick out fields. The plugin and interval methods instead go through the inherited
 * send helpers and turn each ApiResult into a result type via ResponseParser or the static parse
 * methods below. The capture mode is switched to video before camera.startCapture and to image
 * before camera.takePicture; a failed switch stops either command from being sent. Video
 * conversion is started by delete and then polled by StatusPollMapper through queryStatusOf, with
 * CommandResultFilter deciding which status values pass. Apart from readStream and openStream, the
 * blocking request methods catch the I/O and JSON exceptions they meet, print them and return a
 * default, null or failure value.
 */
package api.parsers;

import android.util.Log;

import app.api.ApiResult;
import app.core.DateUtils2;
import app.util2.TextUtils2;

import crash.CrashReporter;

import model.CameraInfo;
import model.ImageData;
import model.ImageMetadataReader;
import model.StorageInfo;

import camera.BaseCamera;
import camera.CameraAddress;
import camera.CameraApi;
import camera.CameraError;
import camera.CommandError;
import camera.CommandResponse;
import camera.CommandResult;
import camera.FileResult;

import entities.CameraState;
import entities.IntervalResult;
import entities.PluginState;
import entities.VoidResult;
import entities.VrIntervalParams;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLConnection;
import java.util.List;
import java.util.Timer;
import java.util.concurrent.TimeUnit;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import vm.Completable;
import vm.Observable;
import vm.ObservableEmitter;
import vm.ObservableSource;
import vm.Single;
import vm.SingleSource;

public class CaptureView extends BaseCamera implements TimelapseApi {

    private String sessionId = null;
    private String fileUrl = null;
    private Timer pollTimer = null;

    /**
     * The host is fixed once here from CameraAddress.host() and handed to BaseCamera; buildUrl
     * reads it back through the inherited host field, so every /osc request in this class goes to
     * that host.
     */
    protected CaptureView() {
        super(CameraAddress.host());
    }

    /**
     * Callers outside the package and its subclasses must use create, since the constructor is
     * protected.
     */
    public static CaptureView create() {
        return new CaptureView();
    }

    @Override
    public Single getPluginStatus() {
        // Sends checkRemainingImageCount through the inherited sendGet and hands each ApiResult to
        // ResponseParser.parseImagesRemaining, with no success check of its own.
        return sendGet("checkRemainingImageCount").u(result -> ResponseParser.parseImagesRemaining((ApiResult) result));
    }

    @Override
    public Single getStoreState() {
        // No request is made here; the retry loop in waitForCaptureStart, with its HTTP calls and
        // sleeps, runs only when the supplier given to Single.r is called.
        return Single.r(this::waitForCaptureStart);
    }

    /**
     * Calls scheduleVideoCapture until it returns SUCCESS or ten attempts have been made, sleeping
     * 100 ms after every attempt, the successful one included. For example, two busy replies and
     * then a success give three attempts and true after about 300 ms of sleep plus request time,
     * while ten failures give false.
     */
    private Boolean waitForCaptureStart() {
        int attempts = 0;              // 현재 몇 번 시도했는지 저장하는 변수
        final int maxAttempts = 10;    // 최대 몇 번까지 시도할 것인지

        CameraApi.CommandStatus captureStatus = null;

        do {
            /* 촬영 시작하기 */
            captureStatus = scheduleVideoCapture();
            attempts++;
            try {
                // An interrupted sleep is ignored and the loop goes straight on to its exit check.
                Thread.sleep(100);     // 시도 후 100ms 대기
            } catch (Exception e) {}
        } while(captureStatus != CameraApi.CommandStatus.SUCCESS && attempts < maxAttempts);

        if (captureStatus == CameraApi.CommandStatus.SUCCESS) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Switches the camera to video mode and posts camera.startCapture only if that switch returned
     * no error message. Only a reply whose state is done yields SUCCESS; a mode error, any other
     * state, a reply without state, or an I/O or JSON failure all come back as FAIL_DEVICE_BUSY,
     * so waitForCaptureStart retries them alike.
     */
    private CameraApi.CommandStatus scheduleVideoCapture() {

        /* 동영상 모드로 설정하기 */
        String videoMode = setVideoCaptureMode();
        // A non-null value is the error text from setCaptureMode.
        if (videoMode != null) {
            return CameraApi.CommandStatus.FAIL_DEVICE_BUSY;
        }

        // 촬영 커맨드
        URLConnection connection = openConnection2("POST", "/osc/commands/execute");
        JSONObject jsonHeader = new JSONObject();
        try {
            jsonHeader.put("name", "camera.startCapture");
            // The body is written and its stream closed before getInputStream, and reading the
            // input stream is what sends the buffered request and waits for the reply.
            OutputStream output = connection.getOutputStream();
            output.write(jsonHeader.toString().getBytes());

            connection.connect();

            output.flush();
            output.close();

            InputStream in = connection.getInputStream();
            String response = readStream(in);
            JSONObject resJson = new JSONObject(response);
            // getString throws JSONException when state is absent, which lands in the catch below
            // and yields FAIL_DEVICE_BUSY.
            String state = resJson.getString("state");

            if (state.equals("done")) {
                return CameraApi.CommandStatus.SUCCESS;
            } else {
                return CameraApi.CommandStatus.FAIL_DEVICE_BUSY;
            }
        } catch (IOException e) {
            e.printStackTrace();
        } catch (JSONException ex) {
            ex.printStackTrace();
        }

        return CameraApi.CommandStatus.FAIL_DEVICE_BUSY;
    }

    /**
     * Null means the camera accepted the video option; any other value is an error message.
     */
    public String setVideoCaptureMode() {
        return setCaptureMode(CaptureMode.VIDEO_CAPTURE_MODE);
    }

    private String setImageCaptureMode() {
        return setCaptureMode(CaptureMode.IMAGE_CAPTURE_MODE);
    }

    /**
     * Posts a body such as
     * {"name":"camera.setOptions","parameters":{"options":{"captureMode":"video"}}} and returns
     * null on success. A reply whose state is error returns error.message. An I/O failure returns
     * the message from the HTTP error body when one can be parsed, and otherwise the exception
     * text. A JSON failure also returns the exception text. Any state other than error, inProgress
     * included, counts as success.
     */
    private String setCaptureMode(CaptureMode mode) {
        HttpURLConnection connection = openConnection2("POST", "/osc/commands/execute");
        JSONObject jsonHeader = new JSONObject();
        InputStream in = null;
        String error = null;
        try {
            jsonHeader.put("name", "camera.setOptions");
            JSONObject paraJson = new JSONObject();
            JSONObject optionJson = new JSONObject();
            if (mode == CaptureMode.IMAGE_CAPTURE_MODE) {
                optionJson.put("captureMode", "image");
            }
            else if (mode == CaptureMode.VIDEO_CAPTURE_MODE) {
                optionJson.put("captureMode", "video");
            }
            paraJson.put("options", optionJson);
            jsonHeader.put("parameters", paraJson);

            OutputStream output = connection.getOutputStream();
            output.write(jsonHeader.toString().getBytes());

            connection.connect();

            output.flush();
            output.close();

            in = connection.getInputStream();
            String res = readStream(in);
            JSONObject resJson = new JSONObject(res);
            String state = resJson.getString("state");
            if (state.equals("error")) {
                JSONObject errorJson = resJson.getJSONObject("error");
                error = errorJson.getString("message");
            }

            // Returning here still runs the finally block, which closes the input stream.
            return error;
        } catch (IOException e) {
            e.printStackTrace();
            error = e.toString();

            /* 오류 메시지 받아오기 */
            InputStream errorStream = connection.getErrorStream();
            if (errorStream != null) {
                try {
                    String res = readStream(errorStream);
                    JSONObject resJson = new JSONObject(res);
                    // If the error body is not JSON or lacks error.message, error keeps the
                    // exception text set above.
                    error = resJson.getJSONObject("error")
                            .getString("message");
                } catch (IOException ex) {
                    ex.printStackTrace();
                } catch (JSONException ex) {
                    ex.printStackTrace();
                } finally {
                    try {
                        errorStream.close();
                    } catch (IOException ioexc) {
                        ioexc.printStackTrace();
                    }
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
            error = e.toString();
        } finally {
            if (in != null) {
                try {
                    in.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }

        return error;
    }

    /**
     * Prepares an unconnected connection to buildUrl(path) with JSON Content-Type and Accept
     * headers, and returns null when the URL cannot be built or opened.
     */
    private HttpURLConnection openConnection2(String method, String path) {
        HttpURLConnection connection = null;
        try {
            URL url = new URL(buildUrl(path));
            connection = (HttpURLConnection)url.openConnection();
            connection.setRequestProperty("Content-Type", "application/json;charset=utf-8");
            connection.setRequestProperty("Accept", "application/json");
            connection.setDoInput(true);
            // Only POST sets the method and enables output; any other value, such as the GET
            // passed by getMediaInfo, leaves HttpURLConnection's default method, which is GET.
            if (method.equals("POST")) {
                connection.setRequestMethod(method);
                connection.setDoOutput(true);
            }
        } catch (MalformedURLException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }

        return connection;
    }

    private String buildUrl(String path) {
        return "http://" + host + path;
    }

    /**
     * Reads UTF-8 lines and joins them with no separator, so a JSON reply spread over several
     * lines parses the same as a single line. Closing the reader closes the given stream as well.
     */
    private String readStream(InputStream is) throws IOException {
        StringBuilder sb = new StringBuilder();
        BufferedReader reader = new BufferedReader(new InputStreamReader(is, "UTF-8"));
        for (String line; (line = reader.readLine()) != null;) {
            sb.append(line);
        }
        reader.close();
        return sb.toString();
    }

    /**
     * A null vrParams gives IntervalResult.empty() without any request. Otherwise intervalSec,
     * durationSec and startTimeSec are always sent, plus markerId when TextUtils2.isNotBlank
     * accepts it, or thetaId in its place, so only one of those two keys goes out. Any exception
     * while filling the JSON is reported to CrashReporter and also yields the empty result, with
     * no request.
     */
    @Override
    public Single scheduleCapture(VrIntervalParams vrParams) {
        if (vrParams == null) {
            return Single.t(IntervalResult.empty());
        }
        JSONObject params = new JSONObject();

        try {
            params.put("intervalSec", vrParams.getIntervalSec());
            params.put("durationSec", vrParams.getDurationSec());
            params.put("startTimeSec", vrParams.getStartTimeSec());
            if (TextUtils2.isNotBlank(vrParams.getMarkerId())) {
                params.put("markerId", vrParams.getMarkerId());
            } else {
                params.put("thetaId", vrParams.getThetaId());
            }
        } catch (Exception e) {
            CrashReporter.getInstance().report(e);
            return Single.t(IntervalResult.empty());
        }

        // Each reply goes through parseIntervalResult, which returns the empty result for an
        // unsuccessful ApiResult instead of parsing it.
        return sendGetWithParams("startVrInterval", params)
                .u(result -> parseIntervalResult((ApiResult) result));
    }

    @Override
    public Single<IntervalResult> resumeCapture() {
        // Each reply is parsed by parseTaskStatus directly, without the success check that
        // parseIntervalResult adds.
        return sendGet("status")
                .u(result -> ResponseParser.parseTaskStatus((ApiResult) result));
    }

    @Override
    public Single<Boolean> stopCapture() {
        return sendGet("stopInterval")
                .u(result -> ResponseParser.isStopSuccessful((ApiResult) result));
    }

    @Override
    public Single refreshStatus() {
        // Starts the plugin sequence in listPlugins, which sends up to three commands in a row
        // (_listPlugins, _setPlugin, _pluginControl), with PLUGIN_FAILED_TO_START as the argument
        // to x.
        return listPlugins()
                .x(PluginState.PLUGIN_FAILED_TO_START);
    }

    /**
     * Posts camera._convertVideoFormats for fileUrl when the supplier given to Single.r is called,
     * and passes the resulting CommandError to pollCommandResult through q.
     */
    @Override
    public Observable delete(String fileUrl) {
        return Single.r(() -> convertVideo(fileUrl))
                .q(result -> pollCommandResult((CommandError) result));
    }

    private CommandError convertVideo(String fileUrl) {
        return requestVideoConversion(fileUrl);
    }

    /**
     * Turns any exception from fetchCommandStatus into a FAILED_TO_PROCESS_COMMAND value, so each
     * status query yields a CommandError rather than an exception.
     */
    private CommandError queryStatusSafe(String id) {
        try {
            return fetchCommandStatus(id);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return CommandError.ofReason(CameraError.FAILED_TO_PROCESS_COMMAND);
    }

    private Single queryStatus(String id) {
        return Single.r(() -> queryStatusSafe(id));
    }

    // StatusPollMapper에서 상태 조회에 사용
    static Single queryStatusOf(CaptureView view, String id) {
        return view.queryStatus(id);
    }

    /**
     * When commandError.isError() is true, Observable.C(1L, TimeUnit.SECONDS) goes through
     * StatusPollMapper, which queries the status of the id in getDetail(). The results then pass
     * CommandResultFilter, which keeps a value whose isError() is false or whose getExtra() is not
     * null. When isError() is false, the value goes straight to Observable.D with no status
     * request.
     */
    private ObservableSource pollCommandResult(CommandError commandError) {
        return commandError.isError()
                ? Observable.C(1L, TimeUnit.SECONDS)
                .r(new StatusPollMapper(this, commandError))
                .R(new CommandResultFilter(this))
                : Observable.D(commandError);
    }

    /**
     * Returns the Observable unchanged as an ObservableSource so the lambdas given to Observable.h
     * can supply it.
     */
    private static ObservableSource toPublisher(Observable v) {
        return v;
    }

    /**
     * Opens fileUrl itself rather than a path on the host, and writes the reply to a file named
     * DateUtils2.currentEpochSeconds() plus .mp4 in a VRSiteTour folder under out. Each read emits
     * a FileResult with no file and the percentage so far, then a FileResult with the file and
     * 100, then onComplete. Two downloads started in the same second write to the same file name.
     */
    @Override
    public Observable downloadTo(String fileUrl, File out) {
        final Observable observable = Observable.f(emitter -> {
            InputStream input = null;
            OutputStream output = null;
            URLConnection connection = null;
            try {
                // If opening fails, connection stays null and the connect call below throws, which
                // the catch turns into onError.
                connection = (HttpURLConnection)(new URL(fileUrl)).openConnection();
            } catch (IOException e) {
                e.printStackTrace();
            }

            try {
                connection.connect();
                // getContentLength is -1 when the reply states no length, and the percentage then
                // turns negative: 2048 bytes read gives (2048 / -1) * 100 = -204800.
                int fileLength = connection.getContentLength();

                // download the file
                input = connection.getInputStream();

                byte data[] = new byte[2048];

                // create file and download
                File createDir = new File(out, "VRSiteTour");
                // mkdirs also creates any missing parent folders of out.
                if (!createDir.exists()) {
                    createDir.mkdirs();
                }

                String fileName = DateUtils2.currentEpochSeconds() + ".mp4";
                File newfile = new File(createDir, fileName);
                output = new FileOutputStream(newfile);
                int total = 0;
                int count;
                // Stops at end of stream, when read returns -1, or as soon as emitter.d() returns
                // true. With a 6144-byte file and full 2048-byte reads the progress values are 33,
                // 66 and 100, since the int cast truncates 33.3 and 66.6.
                while (!emitter.d() && (count = input.read(data)) >= 0) {
                    output.write(data, 0, count);
                    total += count;
                    double completed = ((double) total / fileLength) * 100;
                    emitter.g(FileResult.of(null, (int) completed));
                }

                // When emitter.d() is true after the loop, nothing more is emitted.
                if (!emitter.d()) {
                    output.close();
                    emitter.g(FileResult.of(newfile, 100));
                    emitter.onComplete();
                }
            } catch (Exception e) {
                e.printStackTrace();
                if (emitter != null && !emitter.d()) {
                    emitter.onError(e);
                }
            } finally {
                if (input != null) {
                    try {
                        input.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
        });
        // The lambda given to R returns false only for a FileResult whose isError() is true and
        // whose file is null; progress values with a null file still return true unless they
        // report an error.
        return Observable.h(()-> toPublisher(observable))
                .R(result -> ((FileResult) result).isError()&&(((FileResult) result).getFile()==null) ? false : true);
    }

    @Override
    public Observable download(String fileUrl) {
        Observable observable = Observable.f(emitter -> {
            downloadWithProgress(fileUrl, (ObservableEmitter) emitter);
        });
        return Observable.h(()-> toPublisher(observable));
    }

    /**
     * Reads the whole reply into memory and emits CommandResponse progress values. It then emits
     * one CommandResponse at 100 with an ImageData holding the bytes and the width and height from
     * ImageMetadataReader, and completes. A failure to open the connection is emitted as a
     * FAILED_TO_CONNECT_TO_CAMERA value followed by onComplete, not as onError, while an I/O
     * failure during the transfer goes to onError.
     */
    private static void downloadWithProgress(String fileUrl, ObservableEmitter emitter) {
        InputStream input = null;
        URLConnection connection;
        try {
            connection = (HttpURLConnection)(new URL(fileUrl)).openConnection();
        } catch (IOException e) {
            e.printStackTrace();
            connection = null;
        }

        ImageData image = new ImageData();
        if (connection == null) {
            if (!emitter.d()) {
                emitter.g(CommandResponse.failure(CameraError.FAILED_TO_CONNECT_TO_CAMERA));
                emitter.onComplete();
            }
            return;
        }

        try {
            connection.connect();
            int fileLength = connection.getContentLength();
            input = connection.getInputStream();

            ByteArrayOutputStream buffer = new ByteArrayOutputStream();
            byte data[] = new byte[2048];
            int total = 0;
            int count;
            // Unlike downloadTo, this loop does not stop when emitter.d() turns true; it only
            // skips emitting, so the whole body is still read.
            while ((count = input.read(data)) >= 0) {
                buffer.write(data, 0, count);
                total += count;
                // With a 5000-byte image and full 2048-byte reads the progress values are 40, 81
                // and 100, and the final value that carries the image repeats 100.
                double completed = ((double) total / fileLength) * 100.0;
                if (!emitter.d()) {
                    emitter.g(CommandResponse.success(null, (int) completed));
                }
            }
            input.close();

            byte[] bytes = buffer.toByteArray();
            image.setData(bytes);
            ImageMetadataReader reader = new ImageMetadataReader(bytes);
            image.setWidth(reader.getWidth());
            image.setHeight(reader.getHeight());
            if (!emitter.d()) {
                emitter.g(CommandResponse.success(image, 100));
            }
        } catch (IOException e) {
            if (!emitter.d()) {
                emitter.onError(e);
            }
            e.printStackTrace();
        } finally {
            if (input != null) {
                try {
                    input.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }

        if (!emitter.d()) {
            emitter.onComplete();
        }
    }

    /**
     * Posts to /osc/state with no body and reads state.batteryLevel. Any I/O or JSON failure
     * leaves the initial 0, so a return of 0 cannot be told apart from a camera that reports 0.
     */
    @Override
    public double readBatteryLevel() {
        URLConnection connection = openConnection2("POST", "/osc/state");
        InputStream in = null;
        double battery = 0;
        try {
            connection.connect();
            in = connection.getInputStream();
            String response = readStream(in);
            JSONObject resJson = new JSONObject(response);
            JSONObject stateJson = resJson.getJSONObject("state");
            // Each successful read is logged with Log.e under the Battery tag.
            Log.e("Battery", "" + stateJson.getDouble("batteryLevel"));
            battery = stateJson.getDouble("batteryLevel");
        } catch (IOException e) {
            e.printStackTrace();
        } catch (JSONException e) {
            e.printStackTrace();
        } finally {
            if (in != null) {
                try {
                    in.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return battery;
    }

    /**
     * Requests /osc/info with GET and fills model, firmwareVersion and serialNumber in that order.
     * A missing key throws and stops the filling there, so a reply without serialNumber still
     * returns model and firmware, while a failure before the first field returns an empty
     * CameraInfo.
     */
    @Override
    public CameraInfo getMediaInfo() {
        URLConnection connection = openConnection2("GET", "/osc/info");
        InputStream in = null;
        CameraInfo info = new CameraInfo();
        try {
            connection.connect();
            in = connection.getInputStream();
            String response = readStream(in);
            JSONObject resJson = new JSONObject(response);
            info.setModel(resJson.getString("model"));
            info.setFirmwareVersion(resJson.getString("firmwareVersion"));
            info.setSerialNumber(resJson.getString("serialNumber"));
        } catch (IOException e) {
            e.printStackTrace();
        } catch (JSONException e) {
            e.printStackTrace();
        } finally {
            if (in != null) {
                try {
                    in.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return info;
    }

    /**
     * Switches to image mode without checking the result, waits one second, then posts
     * camera.getLivePreview and returns the open response stream, which the caller must close. An
     * I/O failure first reads and closes the error body and then rethrows the original exception;
     * a JSON failure is rethrown as well.
     */
    @Override
    public InputStream openStream() throws IOException, JSONException {
        setImageCaptureMode();
        try {
            Thread.sleep(1000);
        } catch (Exception e) {}

        HttpURLConnection connection = openConnection2("POST", "/osc/commands/execute");
        JSONObject jsonHeader = new JSONObject();
        try {
            jsonHeader.put("name", "camera.getLivePreview");
            JSONObject paraJson = new JSONObject();

            OutputStream output = connection.getOutputStream();
            output.write(jsonHeader.toString().getBytes());

            connection.connect();

            output.flush();
            output.close();

            return connection.getInputStream();
        } catch (IOException e) {
            e.printStackTrace();

            /* 오류 메시지 받아오기 */
            InputStream errorStream = connection.getErrorStream();
            if (errorStream != null) {
                try {
                    String res = readStream(errorStream);
                    new JSONObject(res).getJSONObject("error").getString("message");
                } catch (IOException ex) {
                    ex.printStackTrace();
                } catch (JSONException ex) {
                    ex.printStackTrace();
                } finally {
                    try {
                        errorStream.close();
                    } catch (IOException ioexc) {
                        ioexc.printStackTrace();
                    }
                }
            }
            throw e;
        } catch (JSONException e) {
            e.printStackTrace();
            throw e;
        }
    }

    /**
     * Posts camera.getOptions for remainingPictures, remainingSpace and totalSpace. The setters
     * run only after all three values are read from a done reply, so one missing option, another
     * state or any failure returns a StorageInfo with none of them set.
     */
    @Override
    public StorageInfo readDeviceInfo() {
        URLConnection connection = openConnection2("POST", "/osc/commands/execute");
        JSONObject jsonHeader = new JSONObject();
        InputStream in = null;
        StorageInfo info = new StorageInfo();
        try {
            jsonHeader.put("name", "camera.getOptions");
            JSONObject paraJson = new JSONObject();
            JSONArray paraArray = new JSONArray();
            paraArray.put("remainingPictures");
            paraArray.put("remainingSpace");
            paraArray.put("totalSpace");
            paraJson.put("optionNames", paraArray);
            jsonHeader.put("parameters", paraJson);

            OutputStream output = connection.getOutputStream();
            output.write(jsonHeader.toString().getBytes());

            connection.connect();

            output.flush();
            output.close();

            in = connection.getInputStream();
            String response = readStream(in);
            JSONObject resJson = new JSONObject(response);
            String state = resJson.getString("state");
            if (state.equals("done")) {
                JSONObject results = resJson.getJSONObject("results");
                JSONObject option = results.getJSONObject("options");
                int imageCount = option.getInt("remainingPictures");
                long remainingSpace = option.getLong("remainingSpace");
                long totalSpace = option.getLong("totalSpace");
                info.setRemainingPictures(imageCount);
                info.setRemainingSpace(remainingSpace);
                info.setTotalSpace(totalSpace);
            }
        } catch (IOException e) {
            e.printStackTrace();
        } catch (JSONException e) {
            e.printStackTrace();
        } finally {
            if (in != null) {
                try {
                    in.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return info;
    }

    /**
     * Entries that TextUtils2.isNotBlank rejects are left out of the deleteImages request, and the
     * reply is ignored because parseVoidResult returns ResponseParser.createDefault() for every
     * result. A non-String element throws ClassCastException in the loop before images is put, and
     * so does a null list, so the request then goes out as an empty JSON object.
     */
    @Override
    public Single deleteImages(List fileUrls) {
        JSONObject jsonObject = new JSONObject();
        JSONArray jsonArray = new JSONArray();

        try {
            for (String fileUrl : (List<String>)fileUrls) {
                if (TextUtils2.isNotBlank(fileUrl)) {
                    jsonArray.put(fileUrl);
                }
            }

            jsonObject.put("images", jsonArray);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return sendGetWithParams("deleteImages", jsonObject)
                .u(result -> parseVoidResult((ApiResult) result));
    }

    @Override
    public Single getStatus2() {
        return sendGet("generateThetaId")
                .u(result -> ResponseParser.parseThetaId((ApiResult) result));
    }

    /**
     * fileUrls are sent in list order under the markerIds key and thetaIds under thetaIds in a
     * getImages request, whose reply parseDevice turns into a CameraState. An exception in either
     * loop is reported to CrashReporter, and the request is still sent with neither key.
     */
    @Override
    public Single createTimelapse(List fileUrls, List thetaIds) {
        JSONObject jsonObject = new JSONObject();

        try {
            JSONArray imagePaths = new JSONArray();

            for (String filePath : (List<String>)fileUrls) {
                imagePaths.put(filePath);
            }

            JSONArray vrIds = new JSONArray();

            for (String vrId : (List<String>)thetaIds) {
                vrIds.put(vrId);
            }

            jsonObject.put("markerIds", imagePaths);
            jsonObject.put("thetaIds", vrIds);
        } catch (Exception e) {
            CrashReporter.getInstance().report(e);
        }

        return sendGetWithParams("getImages", jsonObject)
                .u(result -> parseDevice((ApiResult) result));
    }

    /**
     * Sends camera._pluginControl with action finish, the counterpart of the boot action in
     * bootPluginControl.
     */
    @Override
    public Completable observeStatus() {
        JSONObject json = new JSONObject();
        try {
            json.put("action", "finish");
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return Completable.g(sendCommandWithParams("camera._pluginControl", json));
    }

    @Override
    public Completable observeImages() {
        // Requests getErrors and passes each reply to ResponseParser.logErrors before the Single
        // goes to Completable.g.
        return Completable.g(sendGet("getErrors")
                .u(result -> ResponseParser.logErrors((ApiResult) result)));
    }

    /**
     * Sets the plugin with the fixed package name and boot true. parsePluginStart turns the reply
     * into a PluginState, and continueAfterPluginState sends the boot control command only when
     * that state is PLUGIN_SET.
     */
    private Single bootPlugin() {
        JSONObject json = new JSONObject();

        try {
            json.put("packageName", "com.cysatro.vrsitetourtimelapse");
            json.put("boot", true);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return sendCommandWithParams("camera._setPlugin", json)
                .u(result -> parsePluginStart((ApiResult) result))
                .o(state -> continueAfterPluginState((PluginState) state));
    }

    private Single bootPluginControl() {
        JSONObject json = new JSONObject();

        try {
            json.put("action", "boot");
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return sendCommandWithParams("camera._pluginControl", json)
                .u(result -> parsePluginControl((ApiResult) result));
    }

    /**
     * With list, set and control replies that parse as PLUGIN_FOUND, PLUGIN_SET and
     * PLUGIN_STARTED, three commands are sent and PLUGIN_STARTED is the result; a list reply
     * already parsed as PLUGIN_STARTED ends after one command.
     */
    private Single listPlugins() {
        return sendCommand("camera._listPlugins")
                .u(result -> parsePluginList((ApiResult) result))
                .o(state -> nextPluginStep((PluginState) state));
    }

    /**
     * Any state other than PLUGIN_STARTED, PLUGIN_FOUND or PLUGIN_SET, such as
     * PLUGIN_FAILED_TO_START, is passed on unchanged with no further request.
     */
    private SingleSource nextPluginStep(PluginState initState) {
        if (initState == PluginState.PLUGIN_STARTED) {
            return Single.t(initState);
        } else if (initState == PluginState.PLUGIN_FOUND) {
            return bootPlugin();
        } else if (initState == PluginState.PLUGIN_SET) {
            return bootPluginControl();
        } else {
            return Single.t(initState);
        }
    }

    /**
     * An unsuccessful ApiResult becomes PLUGIN_FAILED_TO_START without its data being read; a
     * successful one must carry a JSONObject, or the cast throws.
     */
    private static PluginState parsePluginList(ApiResult result) {
        return (result.isSuccess())
                ? ResponseParser.parsePluginState((JSONObject)result.getData())
                : PluginState.PLUGIN_FAILED_TO_START;
    }
    private SingleSource continueAfterPluginState(PluginState state) {
        if (state == PluginState.PLUGIN_SET) {
            return bootPluginControl();
        }
        return Single.t(state);
    }

    private static CameraState parseDevice(ApiResult result) {
        return result.isSuccess()
                ? ResponseParser.parseImages((JSONObject)result.getData())
                : CameraState.empty();
    }

    /**
     * Unlike resumeCapture, this passes the whole ApiResult to parseTaskStatus only after the
     * success check.
     */
    private static IntervalResult parseIntervalResult(ApiResult result) {
        return result.isSuccess()
                ? ResponseParser.parseTaskStatus(result)
                : IntervalResult.empty();
    }

    private static PluginState parsePluginStart(ApiResult result) {
        return result.isSuccess()
                ? ResponseParser.parseSetPluginResult((JSONObject)result.getData())
                : PluginState.PLUGIN_FAILED_TO_START;
    }

    private static PluginState parsePluginControl(ApiResult result) {
        return result.isSuccess()
                ? ResponseParser.parseControlResult((JSONObject)result.getData())
                : PluginState.PLUGIN_FAILED_TO_START;
    }

    /**
     * The result argument is not read; every reply maps to ResponseParser.createDefault().
     */
    private static VoidResult parseVoidResult(ApiResult result) {
        return ResponseParser.createDefault();
    }

    /**
     * Posts the command id to /osc/commands/status and returns results.fileUrl once the state is
     * done. Any other state, such as inProgress, and any I/O or JSON failure give null. The local
     * fileUrl hides the field of the same name, which stays untouched.
     */
    @Override
    protected String mapCommand(String id) {
        // 커맨드 상태 진행 상황을 POST로 요청하는 부분
        URLConnection connection = openConnection2("POST", "/osc/commands/status");
        JSONObject jsonHeader = new JSONObject();
        InputStream in = null;
        String fileUrl = null;
        try {
            jsonHeader.put("id", id);
            OutputStream output = connection.getOutputStream();
            output.write(jsonHeader.toString().getBytes());

            connection.connect();

            output.flush();
            output.close();

            in = connection.getInputStream();
            String response = readStream(in);
            JSONObject resJson = new JSONObject(response);
            String state = resJson.getString("state");
            if (state.equals("done")) {
                    JSONObject results = resJson.getJSONObject("results");
                    fileUrl = results.getString("fileUrl");
            }
        } catch (IOException e) {
            e.printStackTrace();
        } catch (JSONException e) {
            e.printStackTrace();
        } finally {
            if (in != null) {
                try {
                    in.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }

        return fileUrl;
    }

    /**
     * Switches to image mode and posts camera.takePicture only if that switch succeeds. An
     * inProgress reply gives success with the command id and false, and a done reply gives success
     * with results.fileUri and true. Any other state or failure keeps the FAILED_DEVICE_BUSY
     * failure set at the start.
     */
    @Override
    protected CommandResult fetchCommandResult() {
        CommandResult commandResult = CommandResult.failure(CameraError.FAILED_DEVICE_BUSY);

        String mode = setImageCaptureMode();
        if (mode != null) {
            return CommandResult.failure(CameraError.FAILED_DEVICE_BUSY);
        }

        URLConnection connection = openConnection2("POST", "/osc/commands/execute");
        JSONObject jsonHeader = new JSONObject();
        InputStream in = null;

        try {
            jsonHeader.put("name", "camera.takePicture");
            OutputStream output = connection.getOutputStream();
            output.write(jsonHeader.toString().getBytes());

            connection.connect();

            output.flush();
            output.close();

            in = connection.getInputStream();
            String response = readStream(in);
            JSONObject resJson = new JSONObject(response);
            String state = resJson.getString("state");
            // id is read before state is checked, so a done reply without an id also falls into
            // the JSON catch and returns the failure.
            String id = resJson.getString("id");
            if (state.equals("inProgress")) {
                /* id 받고 polling 들어가기 */
                commandResult = CommandResult.success(id, false);
            } else if (state.equals("done")) {
                JSONObject results = resJson.getJSONObject("results");
                String fileUri = results.getString("fileUri");
                commandResult = CommandResult.success(fileUri, true);
            }
        } catch (IOException e) {
            e.printStackTrace();
        } catch (JSONException e) {
            e.printStackTrace();
        } finally {
            if (in != null) {
                try {
                    in.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }

        return commandResult;
    }

    /**
     * Posts camera.stopCapture and returns the first entry of results.fileUrls only when the state
     * is done; any other state, and any I/O or JSON failure, returns null.
     */
    @Override
    public String getHost() {
        URLConnection connection = openConnection2("POST", "/osc/commands/execute");
        JSONObject jsonHeader = new JSONObject();
        String fileUrl = null;
        boolean rawFile = false;
        try {
            jsonHeader.put("name", "camera.stopCapture");
            OutputStream output = connection.getOutputStream();
            output.write(jsonHeader.toString().getBytes());

            connection.connect();

            output.flush();
            output.close();

            InputStream in = connection.getInputStream();
            String response = readStream(in);
            JSONObject resJson = new JSONObject(response);
            String state = resJson.getString("state");
            // results and the first fileUrls entry are read before state is checked, so a reply
            // without them, or with an empty array, returns null through the JSON catch.
            JSONObject results = resJson.getJSONObject("results");
            JSONArray fileUrls = results.getJSONArray("fileUrls");
            fileUrl = fileUrls.getString(0);
            if (state.equals("done")) {
                rawFile = true;
            } else {
                rawFile = false;
            }
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        } catch (JSONException e) {
            e.printStackTrace();
            return null;
        }

        return rawFile ? fileUrl : null;
    }

    /**
     * Posts camera._convertVideoFormats for fileUrl with fixed settings: size 1920x960,
     * equirectangular projection, H.264 codec and top-bottom correction applied. A reply that
     * carries an id returns CommandError.withDetails(id, 0, null), which delete hands to
     * pollCommandResult. A reply without an id, or any failure, returns the
     * FAILED_TO_PROCESS_COMMAND value set at the start.
     */
    private CommandError requestVideoConversion(String fileUrl) {
        CommandError commandError = CommandError.ofReason(CameraError.FAILED_TO_PROCESS_COMMAND);
        URLConnection connection = openConnection2("POST", "/osc/commands/execute");
        JSONObject jsonHeader = new JSONObject();
        try {
            JSONObject jsonObject = new JSONObject();
            jsonHeader.put("name", "camera._convertVideoFormats");
            jsonObject.put("fileUrl", fileUrl);
            jsonObject.put("size", "1920x960");
            jsonObject.put("projectionType", "Equirectangular");
            jsonObject.put("codec", "H.264/MPEG-4 AVC");
            jsonObject.put("topBottomCorrection", "Apply");
            jsonHeader.put("parameters", jsonObject);

            OutputStream output = connection.getOutputStream();
            output.write(jsonHeader.toString().getBytes());

            connection.connect();

            output.flush();
            output.close();

            InputStream in = connection.getInputStream();
            String response = readStream(in);
            try {
                JSONObject resJson = new JSONObject(response);
                String fileId = resJson.getString("id");
                commandError = CommandError.withDetails(fileId, 0, null);
            } catch (Exception e) {
                e.printStackTrace();
                in.close();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return commandError;
    }

    /**
     * Posts the command id to /osc/commands/status and reads progress.completion first, scaled to
     * a percent and truncated, so 0.426 gives 42. A reply without a progress object is read again
     * for results.fileUrl and state. A done state in any letter case gives
     * CommandError.withDetails(id, 101, fileUrl), one above the 100 that a completion of 1.0 would
     * give. Anything else, or any failure, gives FAILED_TO_PROCESS_COMMAND.
     */
    private CommandError fetchCommandStatus(String id) {
        URLConnection connection = openConnection2("POST", "/osc/commands/status");
        JSONObject jsonHeader = new JSONObject();
        try {
            jsonHeader.put("id", id);
            OutputStream output = connection.getOutputStream();
            output.write(jsonHeader.toString().getBytes());

            connection.connect();

            output.flush();
            output.close();

            InputStream in = connection.getInputStream();
            String response = readStream(in);

            int percent = 0;
            try {
                JSONObject resJson = new JSONObject(response);
                JSONObject progress = resJson.getJSONObject("progress");
                percent = (int)(progress.getDouble("completion") * 100.0);
                Log.v("HttpConnectorNewerVer", percent + "");
                return CommandError.withDetails(id, percent, null);
            } catch (Exception e) {
                try {
                    JSONObject resJson = new JSONObject(response);
                    JSONObject results = resJson.getJSONObject("results");
                    String fileUrl = results.getString("fileUrl");
                    String state = resJson.getString("state");

                    Log.v("HttpConnectorNewerVer", state);

                    /* state가 "done"이고, fileUrl이 있으면 성공 */
                    if (state.equalsIgnoreCase("done") && fileUrl != null) {
                        return CommandError.withDetails(id, 101, fileUrl);
                    }
                } catch (Exception ex) {}
                in.close();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return CommandError.ofReason(CameraError.FAILED_TO_PROCESS_COMMAND);
    }

    /**
     * Each value maps to the captureMode string that setCaptureMode sends: video or image.
     */
    private enum CaptureMode {
        VIDEO_CAPTURE_MODE,
        IMAGE_CAPTURE_MODE,
    }
}
