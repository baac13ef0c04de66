/*
 * Drives a networked camera over HTTP with JSON commands in the Open Spherical Camera style,
 * posting to /osc/commands/execute or /osc/commands/status and reading /osc/info with GET. Each
 * operation opens its own connection through openConnection3, writes a JSON body, reads the reply
 * with readStream and picks fields out of it. Picture taking and live preview first call
 * startSession and then setCaptureMode, so each of those calls starts a fresh session whose id is
 * kept in the sessionId field. Failures are printed and turned into null, empty info objects or
 * failure results rather than thrown, except in openStream.
 */
package app.osc;

import media.BatteryInfo;
import model.CameraInfo;
import model.ImageMetadataReader;
import model.StorageInfo;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.Timer;
import java.util.concurrent.Callable;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import vm.m_2;
import vm.n_2;
import vm.o_2;
import vm.p_2;
import vm.s_2;

import camera.BaseCamera;
import camera.CameraError;
import camera.CommandResponse;
import camera.CommandResult;

/**
 * Each operation builds its own HttpURLConnection, so no connection is shared between calls; the
 * only shared state written here is sessionId.
 */
public class OscCamera extends BaseCamera {
    /**
     * Overwritten by every startSession call made from openStream, readDeviceInfo and
     * fetchCommandResult, so it holds the latest session, or null if that start failed.
     */
    private String sessionId = null;
    private String pendingUri = null;
    private String pendingName = null;
    private Timer timer = null;

    /**
     * setCaptureMode maps IMAGE_CAPTURE_MODE to the option value "image" and VIDEO_CAPTURE_MODE to
     * "_video".
     */
    private enum CaptureMode {
        VIDEO_CAPTURE_MODE, IMAGE_CAPTURE_MODE
    }

    public OscCamera(String host) {
        super(host);
    }

    /**
     * Joins the body's lines with their line breaks dropped, which keeps JSON intact since JSON
     * does not need them, and closes the stream through the reader.
     */
    private String readStream(InputStream stream) throws IOException {
        BufferedReader reader = new BufferedReader(new InputStreamReader(stream, "UTF-8"));
        StringBuilder sb = new StringBuilder();
        String line;
        // readLine returns null only at end of stream, so this reads the whole body before
        // returning.
        while ((line = reader.readLine()) != null) {
            sb.append(line);
        }
        reader.close();
        return sb.toString();
    }

    /**
     * Returns null when the URL is malformed or opening fails, so callers that use the result
     * directly rely on the host being reachable to form a URL.
     */
    private HttpURLConnection openConnection3(String method, final String api) {
        HttpURLConnection urlConnection = null;
        try {
            final URL url = new URL(buildUrl(api));
            urlConnection = (HttpURLConnection) url.openConnection();
            urlConnection.setRequestProperty("Content-Type", "application/json;charset=utf-8");
            urlConnection.setRequestProperty("Accept","application/json");
            urlConnection.setDoInput(true);

            // Only "POST" enables output; any other method keeps HttpURLConnection's default GET,
            // which is how getMediaInfo reads /osc/info.
            if (method.equals("POST")) {
                urlConnection.setRequestMethod(method);
                urlConnection.setDoOutput(true);
            }
        } catch (MalformedURLException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }


        return urlConnection;
    }

    /**
     * The api path is appended directly to the inherited host, so it must begin with "/", as every
     * path passed in this class does.
     */
    private String buildUrl(String api) {
        return "http://" + host + api;
    }

    // Returns the camera's error message, or null when the mode was set
    private String setCaptureMode(String sessionId, CaptureMode captureMode) {
        String messageFromServer = null;
        HttpURLConnection urlConnection = openConnection3("POST", "/osc/commands/execute");
        JSONObject jsonParam = new JSONObject();
        InputStream is = null;
        try {
            jsonParam.put("name", "camera.setOptions");

            JSONObject parameters = new JSONObject();
            parameters.put("sessionId", sessionId);

            JSONObject options = new JSONObject();

            // A null captureMode puts an empty options object in the request, since neither branch
            // matches.
            if (captureMode == CaptureMode.IMAGE_CAPTURE_MODE)
                options.put("captureMode", "image");
            else if (captureMode == CaptureMode.VIDEO_CAPTURE_MODE)
                options.put("captureMode", "_video");

            parameters.put("options", options);
            jsonParam.put("parameters", parameters);

            OutputStream os = urlConnection.getOutputStream();
            os.write(jsonParam.toString().getBytes());

            // getOutputStream has already connected the request, so this connect call has no
            // further effect; the body must be written before getInputStream sends it.
            urlConnection.connect();

            os.flush();
            os.close();

            is = urlConnection.getInputStream();
            String str = readStream(is);
            JSONObject jsonResponse = new JSONObject(str);
            // A reply with any state other than "error", such as "done", leaves messageFromServer
            // null, which callers read as success.
            String state = jsonResponse.getString("state");

            if (state.equals("error")) {
                messageFromServer = jsonResponse.getJSONObject("error").getString("message");
            }


        } catch (IOException e) {
            e.printStackTrace();
            messageFromServer = e.toString();
            // An HTTP error status makes getInputStream throw; the camera's JSON error body is
            // then read from the error stream and its message replaces e.toString() when it
            // parses.
            InputStream errorStream = urlConnection.getErrorStream();

            if (errorStream != null) {
                try {
                    String errorstr = readStream(errorStream);
                    JSONObject jsonResponse = new JSONObject(errorstr);
                    messageFromServer = jsonResponse.getJSONObject("error").getString("message");
                } catch (IOException e2) {
                    e2.printStackTrace();
                } catch (JSONException e2) {
                    e2.printStackTrace();
                } finally {
                    try {
                        errorStream.close();
                    } catch (IOException e2) {
                        e2.printStackTrace();
                    }

                }
            }

        } catch (JSONException e) {
            e.printStackTrace();
            messageFromServer = e.toString();
        } finally {
            if (is != null) {
                try {
                    is.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return messageFromServer;
    }

    private String setImageCaptureMode(String sessionId) {
        return setCaptureMode(sessionId, CaptureMode.IMAGE_CAPTURE_MODE);
    }

    // Queries the status of a command and returns its file URI once it is done
    @Override
    protected String mapCommand(final String commandId) {
        JSONObject jsonParam = new JSONObject();
        InputStream is = null;
        String result = null;
        HttpURLConnection urlConnection = openConnection3("POST", "/osc/commands/status");
        try {
            jsonParam.put("id", commandId);
            OutputStream os = urlConnection.getOutputStream();
            os.write(jsonParam.toString().getBytes());

            urlConnection.connect();

            os.flush();
            os.close();


            is = urlConnection.getInputStream();
            String str = readStream(is);
            JSONObject jsonResponse = new JSONObject(str);
            String state = jsonResponse.getString("state");

            // Any other state, a missing key or an I/O failure returns null, so callers cannot
            // tell a command still in progress from a failed query.
            if (state.equals("done")) {
                result = jsonResponse.getJSONObject("results").getString("fileUri");
            }

        } catch (IOException e) {
            e.printStackTrace();
        } catch (JSONException e) {
            e.printStackTrace();
        } finally {
            if (is != null) {
                try {
                    is.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return result;
    }





    @Override
    protected double readBatteryLevel() {
        return 0;
    }

    /**
     * Always returns a CameraInfo; fields are set in order, so a reply missing "firmwareVersion"
     * keeps the model already set and leaves the firmware version and serial number unset.
     */
    @Override
    public CameraInfo getMediaInfo() {

        HttpURLConnection urlConnection = openConnection3("GET", "/osc/info");
        InputStream is = null;
        CameraInfo cameraInfo = new CameraInfo();
        try {

            urlConnection.connect();
            is = urlConnection.getInputStream();
            String str = readStream(is);
            JSONObject jsonResponse = new JSONObject(str);
            cameraInfo.setModel(jsonResponse.getString("model"));
            cameraInfo.setFirmwareVersion(jsonResponse.getString("firmwareVersion"));
            cameraInfo.setSerialNumber(jsonResponse.getString("serialNumber"));


        } catch (IOException e) {
            e.printStackTrace();
        } catch (JSONException e) {
            e.printStackTrace();
        } finally {
            if (is != null) {
                try {
                    is.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }

        return cameraInfo;
    }

    @Override
    public m_2 delete(String fileUri) {
        return null;
    }



    /**
     * Starts a new session and requests image mode, ignoring any error from it, then asks for the
     * live preview and returns the raw response stream, which the caller must read and close.
     */
    @Override
    public InputStream openStream() throws IOException, JSONException {
        // start session and get id from result
        sessionId = startSession();

        setImageCaptureMode(sessionId);

        HttpURLConnection urlConnection = openConnection3("POST", "/osc/commands/execute");
        JSONObject jsonParam = new JSONObject();
        try {
            jsonParam.put("name", "camera._getLivePreview");

             JSONObject parameters = new JSONObject();
             parameters.put("sessionId", sessionId);
             jsonParam.put("parameters", parameters);

            OutputStream os = urlConnection.getOutputStream();
            os.write(jsonParam.toString().getBytes());

            urlConnection.connect();

            os.flush();
            os.close();

            // The stream is returned unread and the connection stays open, so the preview data
            // flows for as long as the caller keeps reading.
            InputStream is = urlConnection.getInputStream();

            return is;
        } catch (IOException e) {
            e.printStackTrace();

            InputStream is = urlConnection.getErrorStream();

            if (is != null) {
                try {
                    String str = readStream(is);
                    JSONObject jsonResponse = new JSONObject(str);
                    String errorMessage = jsonResponse.getJSONObject("error").getString("message");
                } catch (IOException e2) {
                    e2.printStackTrace();
                } catch (JSONException e2) {
                    e2.printStackTrace();
                } finally {
                    try {
                        is.close();
                    } catch (IOException e2) {
                        e2.printStackTrace();
                    }

                }
            }
            // Unlike the other operations, I/O and JSON failures are rethrown here after the error
            // stream has been read and closed.
            throw e;

        } catch (JSONException e) {
            e.printStackTrace();
            throw e;
        }

    }

    /**
     * Always returns a StorageInfo; its values are filled only when the getOptions reply has state
     * "done" and carries all three requested options.
     */
    @Override
    public StorageInfo readDeviceInfo() {
        sessionId = startSession();
        HttpURLConnection urlConnection = openConnection3("POST", "/osc/commands/execute");
        JSONObject jsonParam = new JSONObject();
        InputStream is = null;
        StorageInfo storageInfo = new StorageInfo();
        try {
            jsonParam.put("name", "camera.getOptions");
            JSONObject parameters = new JSONObject();
            parameters.put("sessionId", sessionId);
            JSONArray array = new JSONArray();
            array.put("remainingPictures");
            array.put("remainingSpace");
            array.put("totalSpace");

            parameters.put("optionNames", array);
            jsonParam.put("parameters", parameters);

            OutputStream os = urlConnection.getOutputStream();
            os.write(jsonParam.toString().getBytes());

            urlConnection.connect();

            os.flush();
            os.close();

            is = urlConnection.getInputStream();
            String str = readStream(is);
            JSONObject jsonResponse = new JSONObject(str);
            String state = jsonResponse.getString("state");

            // remainingPictures is read as an int and both space values as longs, matching the
            // setters they feed.
            if (state.equals("done")) {
                JSONObject options = jsonResponse.getJSONObject("results").getJSONObject("options");
                storageInfo.setRemainingPictures(options.getInt("remainingPictures"));
                storageInfo.setRemainingSpace(options.getLong("remainingSpace"));
                storageInfo.setTotalSpace(options.getLong("totalSpace"));


            }


        } catch (IOException e) {
            e.printStackTrace();

        } catch (JSONException e) {
            e.printStackTrace();
        } finally {
            if (is != null) {
                try {
                    is.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }

        return storageInfo;
    }


    @Override
    public String getHost() {

        return null;
    }

    @Override
    public s_2 getStoreState() {
        return null;
    }


    /**
     * Runs three requests in order (start session, set image mode, take picture), and each must
     * succeed before the next is sent; every failure here maps to FAILED_DEVICE_BUSY.
     */
    @Override
    protected CommandResult fetchCommandResult() {
        // start session and get id from result
        sessionId = startSession();
        if (sessionId == null)
            return CommandResult.failure(CameraError.FAILED_DEVICE_BUSY);

        // A non-null string is the camera's error message or an exception text from
        // setCaptureMode, so any mode failure stops the capture.
        String modeError = setImageCaptureMode(sessionId);
        if (modeError != null) {
            return CommandResult.failure(CameraError.FAILED_DEVICE_BUSY);
} else {

            // take picture
            // execute take picture and get file uri
            HttpURLConnection urlConnection = openConnection3("POST", "/osc/commands/execute");
            JSONObject jsonParam = new JSONObject();
            InputStream is = null;
            try {
                jsonParam.put("name", "camera.takePicture");
                JSONObject parameters = new JSONObject();
                parameters.put("sessionId", sessionId);
                jsonParam.put("parameters", parameters);

                OutputStream os = urlConnection.getOutputStream();
                os.write(jsonParam.toString().getBytes());

                urlConnection.connect();

                os.flush();
                os.close();

                is = urlConnection.getInputStream();
                String str = readStream(is);
                JSONObject jsonResponse = new JSONObject(str);
                String state = jsonResponse.getString("state");
                // This local shadows the field and holds the command id from the reply, not a
                // session id; it is read before the state check, so a reply without "id" goes to
                // the JSON catch and ends in failure even when the state is "done".
                String sessionId = jsonResponse.getString("id");

                // "inProgress" yields the command id with false, while "done" yields the file URI
                // with true, so the boolean tells the caller which kind of value it received.
                if (state.equals("inProgress")) {
                    return CommandResult.success(sessionId, false);
                } else if (state.equals("done")) {
                    String result = jsonResponse.getJSONObject("results").getString("fileUri");
                    return CommandResult.success(result, true);
                } else {
                    return CommandResult.failure(CameraError.FAILED_DEVICE_BUSY);
                }

            } catch (IOException e) {
                e.printStackTrace();
            } catch (JSONException e) {
                e.printStackTrace();
            } finally {
                if (is != null) {
                    try {
                        is.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }

        }
        // Reached only after an I/O or JSON exception in the takePicture step, since each branch
        // of the state check returns.
        return CommandResult.failure(CameraError.FAILED_DEVICE_BUSY);
    }


    @Override
    public m_2 downloadTo(String fileUri, File destFile) {
        throw new UnsupportedOperationException("Not yet implemented");
    }

    /**
     * Builds an m_2 from an o_2 whose method a fetches the full image named by fileUri with
     * camera.getImage, then wraps it with m_2.h through a Callable that returns that same
     * instance.
     */
    @Override
    public m_2 download(final String fileUri) {


        final m_2 observable = m_2.f(new o_2() {
            @Override
            public void a(n_2 emitter) {
                // This is the only caller that checks for a null connection; it hands a
                // FAILED_TO_CONNECT_TO_CAMERA response to emitter.g and stops.
                HttpURLConnection urlConnection = openConnection3("POST", "/osc/commands/execute");
                if (urlConnection == null) {
                    emitter.g(CommandResponse.failure(CameraError.FAILED_TO_CONNECT_TO_CAMERA));
                    emitter.onComplete();
                    return;
                }
                JSONObject jsonParam = new JSONObject();
                InputStream inputStream = null;

                BatteryInfo batteryInfo = new BatteryInfo();
                try {
                    jsonParam.put("name", "camera.getImage");

                    JSONObject parameters = new JSONObject();
                    parameters.put("fileUri", fileUri);
                    parameters.put("_type", "full");

                    jsonParam.put("parameters", parameters);


                    OutputStream os = urlConnection.getOutputStream();
                    os.write(jsonParam.toString().getBytes());

                    urlConnection.connect();

                    os.flush();
                    os.close();

                    // Read before the body so each chunk can be turned into a percentage of the
                    // whole image.
                    int contentLength = urlConnection.getContentLength();

                    inputStream = urlConnection.getInputStream();

                    ByteArrayOutputStream buffer = new ByteArrayOutputStream();
                    int nRead;
                    int totalRead = 0;
                    // The image is gathered fully in memory in 2048-byte reads before its width
                    // and height are read from the bytes.
                    byte[] data = new byte[2048];
                    while ((nRead = inputStream.read(data)) >= 0) {
                        buffer.write(data, 0, nRead);
                        totalRead += nRead;

                        // Example: with a contentLength of 8192, two full reads give totalRead
                        // 4096 and progress 50.0, emitted as 50; the last read gives 100.
                        double progress = (((double) totalRead) / contentLength) * 100d;

                        // Progress responses carry no data, only the percentage; they are skipped
                        // while emitter.d() returns true, and the loop keeps reading.
                        if (!emitter.d()) {
                            emitter.g(CommandResponse.success(null, (int) progress));
                        }
                    }

                    byte[] finalData = buffer.toByteArray();
                    batteryInfo.setData(finalData);
                    ImageMetadataReader metadataReader = new ImageMetadataReader(finalData);

                    batteryInfo.setWidth(metadataReader.getWidth());
                    batteryInfo.setHeight(metadataReader.getHeight());

                    if (!emitter.d()) {
                        // The success path emits the final 100% result and then calls onComplete,
                        // like the failure paths.
                        emitter.g(CommandResponse.success(batteryInfo, 100));
                        emitter.onComplete();
                    }
                    return;

                } catch (IOException e) {
                    e.printStackTrace();
                } catch (JSONException e) {
                    e.printStackTrace();
                } finally {
                    if (inputStream != null) {
                        try {
                            inputStream.close();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                }
                // Reached only through an I/O or JSON exception, since the success path returns;
                // the failure is sent even when emitter.d() is true.
                emitter.g(CommandResponse.failure(CameraError.FAILED_TO_PROCESS_COMMAND));
                emitter.onComplete();
            }
        });
        // observable is final so that the anonymous Callable can return it.
        return m_2.h(new Callable() {
            @Override
            public p_2 call() {
                return observable;
            }
        });
    }

    /**
     * Returns the session id from a "done" reply, or null for an error reply, an I/O failure, a
     * timeout or a JSON parse failure.
     */
    public String startSession() {
        HttpURLConnection urlConnection = openConnection3("POST", "/osc/commands/execute");
        // The 2000 ms read timeout applies only to this request, so a camera that does not answer
        // in time makes startSession return null and fetchCommandResult report the device as busy.
        urlConnection.setReadTimeout(2000);
        JSONObject jsonParam = new JSONObject();
        InputStream is = null;
        String sessionId = null;
        try {
            jsonParam.put("name", "camera.startSession");

            OutputStream os = urlConnection.getOutputStream();
            os.write(jsonParam.toString().getBytes());

            urlConnection.connect();

            os.flush();
            os.close();

            is = urlConnection.getInputStream();
            String str = readStream(is);
            JSONObject jsonResponse = new JSONObject(str);
            String state = jsonResponse.getString("state");

            // Only "done" yields an id; any other state returns null.
            if (state.equals("done")) {
                sessionId = jsonResponse.getJSONObject("results").getString("sessionId");


            } else {
                if (state.equals("error")) {
                    String errorCode = jsonResponse.getJSONObject("error").getString("code");
                    if (errorCode.equals("invalidSessionId")) {

                    }
                }
            }

        } catch (IOException e) {
            e.printStackTrace();
        } catch (JSONException e) {
            e.printStackTrace();
        } finally {
            if (is != null) {
                try {
                    is.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return sessionId;
    }


}
