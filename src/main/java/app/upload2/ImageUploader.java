/*
 * Sends local Floor media records to the server and writes the server's reply back into the local
 * database. upload chooses an endpoint from the record's remote id and deletion time, fills a
 * default thumbnail name and server id, and posts a multipart body with headers built from
 * PreferenceStore values. handleResponse copies the returned image fields onto the record, matches
 * returned notes to local ones, and removes other local records with the same file name and venue
 * before saving. uploadNotes posts unsent notes separately and routes its reply through
 * handleResponse. getPendingUploads reads upload candidates for a creator from the image DAO.
 */
package app.upload2;

import a9.Schedulers;

import android.content.Context;

import com.cysatro.vrsitetour.application.App;
import com.cysatro.vrsitetour.data_manager.local.Database;

import java.io.File;
import java.util.Collection;
import java.util.List;
import java.util.Map;

import jo.DefaultConstructorMarker;
import jo.Intrinsics;

import app.image.dao.ClimateReading;
import app.image.dao.Floor;
import app.image.dao.JournalEntry;

import app.api.ApiResult;
import app.api.ApiService;

import org.json.JSONArray;
import org.json.JSONObject;

import so.g_2;

import app.core.AnalyticsUtils;
import app.core.DateUtils2;
import app.core.PreferenceStore;

import vm.Completable;
import vm.Single;

import vn.r_2;

import wn.i0_2;

public final class ImageUploader implements MediaUploader {
  /**
   * Used only in uploadNotes, as the target local id when the record's own one is 0.
   */
  private final int uploadTimeout;
  private final ApiService httpClient;
  private final Database database;
  private final Context context;
  private final PreferenceStore appPreferences;
  /**
   * Fills records whose server remote id is empty before they are uploaded.
   */
  private final String serverRemoteId;
  /**
   * Endpoints are appended to baseApi. The delete and image templates are used with the "%1%"
   * marker and the record's remote id; the add endpoint is used as is.
   */
  private final String addImageEndpoint;
  private final String deleteImageEndpoint;
  private final String imageEndpoint;
  private final String baseApi;

  /**
   * Primary constructor. The context is kept only for the createCrashlyticsReport calls.
   */
  public ImageUploader(Context applicationContext, ApiService httpClient, Database database, PreferenceStore appPreferences,
    String serverRemoteId, int uploadTimeout, String addImageEndpoint, String deleteImageEndpoint, String imageEndpoint,
    String baseApi) {

    Intrinsics.f(applicationContext, "applicationContext");
    Intrinsics.f(httpClient, "httpClient");
    Intrinsics.f(database, "database");
    Intrinsics.f(appPreferences, "appPreferences");
    Intrinsics.f(serverRemoteId, "serverRemoteId");
    Intrinsics.f(addImageEndpoint, "addImageEndpoint");
    Intrinsics.f(deleteImageEndpoint, "deleteImageEndpoint");
    Intrinsics.f(imageEndpoint, "imageEndpoint");
    Intrinsics.f(baseApi, "baseApi");
    this.context = applicationContext;
    this.httpClient = httpClient;
    this.database = database;
    this.appPreferences = appPreferences;
    this.serverRemoteId = serverRemoteId;
    this.uploadTimeout = uploadTimeout;
    this.addImageEndpoint = addImageEndpoint;
    this.deleteImageEndpoint = deleteImageEndpoint;
    this.imageEndpoint = imageEndpoint;
    this.baseApi = baseApi;
  }

  /**
   * Builds the multipart fields for one record. Keys map to getters as written: CreatedAt takes
   * getSubtitle, TakenAt getFileName, Name getThumbnail, Type getFloorId and Is360 isPublished.
   * Rotation is always the text "null" and Notes an empty JSONArray.
   */
  private final Map buildMultipartBody(Floor media) {
    Map<String, Object> params;

    try {
      File file = null;

      // A video with its own file uploads that file; everything else falls back to the image file
      if (Intrinsics.a(media.getFloorId(), "video") && media.getVideoPath() != null && media.getVideoPath().length() != 0) {

        file = new File(media.getVideoPath());
      } else if (media.getImagePath() != null && media.getImagePath().length() != 0) {

        file = new File(media.getImagePath());
      }

      ClimateReading temperatureInfo = media.getDetails();

      params = i0_2.j(
        r_2.a("Content-Type", "multipart/form-data;"), r_2.a("$UPLOAD", "UploadedFile"),
        r_2.a("CreatedAt", media.getSubtitle()), r_2.a("TakenAt", media.getFileName()),
        r_2.a("Name", media.getThumbnail()),
        r_2.a("Rotation", "null"), r_2.a("ServerID", media.getServerRemoteId()),
        r_2.a("TargetID", media.getTargetId()),
        r_2.a("TargetScope", media.getScope()), r_2.a("Type", media.getFloorId()),
        r_2.a("Is360", media.isPublished()),
        r_2.a("Notes", new JSONArray())
      );

      // With neither a usable video path nor an image path, no UploadedFile entry is added.
      if (file != null) {
        params.put("UploadedFile", file);
      }

      // The three climate fields are sent as text, and only when the record has details.
      if (temperatureInfo != null) {
        params.put("Temperature", String.valueOf(temperatureInfo.getTemperature()));

        params.put("Humidity", String.valueOf(temperatureInfo.getHumidity()));

        params.put("Dewpoint", String.valueOf(temperatureInfo.getDewPoint()));
      }
    } catch (Exception e) {
      e.printStackTrace();
      params = i0_2.g();
    }

    return params;
  }

  /**
   * Picks the endpoint from the record's state. No remote id means a new upload to
   * addImageEndpoint. A remote id with a non-empty deletedAt uses deleteImageEndpoint; otherwise
   * imageEndpoint is used. Every result is prefixed with baseApi.
   */
  private final String resolveEndpoint(Floor media) {
    String endpoint;

    if (media.getRemoteID() != null && media.getRemoteID().length() != 0) {

      if (media.getDeletedAt() != null && media.getDeletedAt().length() != 0) {

        String remoteId = media.getRemoteID();
        Intrinsics.e(remoteId, "media.remoteID");
        endpoint = g_2.y(deleteImageEndpoint, "%1%", remoteId, false, 4, (Object) null);
      } else {

        String remoteId = media.getRemoteID();
        Intrinsics.e(remoteId, "media.remoteID");
        endpoint = g_2.y(imageEndpoint, "%1%", remoteId, false, 4, (Object) null);
      }
    } else {

      endpoint = addImageEndpoint;
    }

    return baseApi + endpoint;
  }

  /**
   * Posts the record's notes that have no label to the same endpoint upload would use. The
   * record's target id is refreshed first.
   */
  private final void uploadNotes(Floor media) {
    List<JournalEntry> existingNotes = this.database.getSettingsDao()
      .getNotes("image", media.getLocalId());
    String endpoint = this.resolveEndpoint(media);
    // A target local id of 0 falls back to uploadTimeout, for example 0 and 30 look up
    // getTargetId(30).
    int sequenceNumber = media.getTargetLocalId() == 0 ? this.uploadTimeout : media.getTargetLocalId();
    media.setTargetId(this.database.getVideoDao()
      .getTargetId(sequenceNumber));
    JSONArray notesArray = new JSONArray();
    Intrinsics.e(existingNotes, "notes");

    for (Object element : existingNotes) {
      JournalEntry note = (JournalEntry) element;

      if (note.getLabel() != null && note.getLabel().length() != 0) {

        // Skip already saved notes
      } else {

        notesArray.put(note.toJson());
      }
    }

    JSONObject requestBody = new JSONObject();

    try {
      requestBody.put("Notes", notesArray);
    } catch (Exception e) {
      e.printStackTrace();
    }

    // Header names are themselves preference values: the user name maps to the user id, and the
    // session token maps to the resource auth token.
    Map headers = i0_2.i(r_2.a(this.appPreferences.getUserName(), this.appPreferences.getUserId()),
      r_2.a(this.appPreferences.getSessionToken(), App.getInstance().getComponent().getAuthTokenStore().getResourceAuthToken()));
    ApiService.Request request = (new ApiService.Request.RequestBuilder()).setUrl(endpoint)
      .setData(ApiService.ResponseData.fromJson(requestBody))
      .setHeaders(headers)
      .build();
    AnalyticsUtils.companion.createCrashlyticsReport(this.context, request.getUrl());
    Single response = this.httpClient.postJsonResponse(request);
    // The request fires in the background and is not returned. Callers cannot wait for it; an
    // error is only printed, and the notes without a label go again with the next sync.
    response.u(result -> handleResponse((ApiResult) result, media))
      .v(Schedulers.c())
      .D(Schedulers.b())
      .B(result -> { }, error -> ((Throwable) error).printStackTrace());
  }

  /**
   * Prepares the record, then posts it. The record's fields are changed in place, and the server
   * id default is stored before the request goes out.
   */
  @Override
  public Single upload(Floor media) {

    Intrinsics.f(media, "media");
    // The endpoint depends only on remote id and deletedAt, which the steps below do not change,
    // so resolving it first gives the same result.
    String endpoint = this.resolveEndpoint(media);
    // A target local id of 0 falls back to the server local id, for example 0 and 12 look up
    // getTargetId(12). Only floor markers get that lookup.
    int sequenceNumber = media.getTargetLocalId() == 0 ? media.getServerLocalId() : media.getTargetLocalId();

    if (media.isFloorMarker()) {
      media.setTargetId(this.database.getVideoDao().getTargetId(sequenceNumber));
    }

    // An empty thumbnail name becomes the local id plus ".JPG", for example 7 gives "7.JPG".
    if (media.getThumbnail() != null && media.getThumbnail().length() != 0) {

    } else {
      media.setThumbnail(media.getLocalId() + ".JPG");
    }

    if (media.getServerRemoteId() != null && media.getServerRemoteId().length() != 0) {

    } else {
      media.setServerRemoteId(this.serverRemoteId);
      this.database.smcImageDao().update(media);
    }

    // Built after the defaults above, so the Name and ServerID fields carry them.
    Map multipartData = this.buildMultipartBody(media);
    Map headers = i0_2.i(r_2.a(this.appPreferences.getUserName(), this.appPreferences.getUserId()),
      r_2.a(this.appPreferences.getSessionToken(), App.getInstance().getComponent().getAuthTokenStore().getResourceAuthToken()));
    ApiService.Request request = (new ApiService.Request.RequestBuilder()).setHeaders(headers)
      .setData(ApiService.ResponseData.fromParams(multipartData))
      .setUrl(endpoint)
      .build();
    AnalyticsUtils.companion.createCrashlyticsReport(this.context, request.getUrl());
    Single response = this.httpClient.postJsonResponse(request);
    Intrinsics.e(response, "httpClient.postJsonResponse(request)");
    return response;
  }

  @Override
  public Completable handleResponse(ApiResult networkResponse, Floor media) {

    Intrinsics.f(networkResponse, "networkResponse");
    Intrinsics.f(media, "media");
    // The cast is outside the try, so a reply whose data is not a JSONObject throws to the caller
    // instead of becoming a failed Completable.
    JSONObject result = (JSONObject) networkResponse.getData();

    try {
      // Local notes are read before the reply is applied, so the checks further down see the state
      // before this update.
      JournalEntry note = this.database.getSettingsDao()
        .findByType("image", media.getLocalId());
      List noteEntities = this.database.getSettingsDao()
        .getNotes("image", media.getLocalId());
      JSONArray data = result == null ? null : result.optJSONArray("data");

      if (data == null) {
        Completable error = Completable.f(new Throwable("Update image cache failed."));
        Intrinsics.e(error, "error(Throwable(\"Update image cache failed.\"))");
        return error;
      }

      // Only the first element of "data" is used. A missing key makes getString throw a
      // JSONException, which the catch turns into a failed Completable. DAO writes already made
      // are not undone.
      JSONObject imageData = data.getJSONObject(0)
        .getJSONObject("$Image");
      media.setRemoteID(imageData.getString("ID"));
      media.setMapId(imageData.getString("Token"));
      media.setUrl(imageData.getString("Path"));
      media.setAssignUrl(imageData.getString("$Assign"));
      media.setUpdatedAt(imageData.getString("$Unassign"));
      media.setTargetId(imageData.getString("TargetID"));
      media.setServerRemoteId(imageData.getString("ServerID"));
      JSONObject updatedAt = imageData.optJSONObject("UpdatedAt");
      // Code and state both get the same date parsed from UpdatedAt.
      media.setCode(DateUtils2.parseDate(updatedAt));
      media.setState(DateUtils2.parseDate(updatedAt));
      JSONArray noteArray = imageData.getJSONArray("Notes");
      int index = 0;

      for (int count = noteArray.length(); index < count; ++index) {
        JournalEntry newNote = new JournalEntry();
        JSONObject noteJson = noteArray.getJSONObject(index);
        newNote.setColor(noteJson.optString("TargetID"));
        newNote.setNote(noteJson.optString("Note"));
        JSONObject createdAt = noteJson.getJSONObject("CreatedAt");
        newNote.setSummary(createdAt.optString("date"));
        JSONObject creator = noteJson.getJSONObject("Creator");
        newNote.setTag(creator.getString("Name"));
        newNote.setLabel(noteJson.optString("ID"));
        newNote.setIcon("image");
        JournalEntry existingNote = this.database.getSettingsDao()
          .findNote(newNote.getColor());

        // A server note is stored only when a local note with the same TargetID exists and has no
        // label yet. It takes that note's priority, and its ID becomes the label, which later
        // marks it as saved. Other server notes are not stored.
        if (existingNote != null && (existingNote.getLabel() == null || existingNote.getLabel()
          .length() == 0)) {
          newNote.setPriority(existingNote.getPriority());
          this.database.getSettingsDao()
            .update(newNote);
        }
      }

      // When the reply has no notes but local ones exist, uploadNotes sends them, and its reply
      // comes back through this method.
      if (noteArray.length() == 0 && !((Collection) noteEntities).isEmpty()) {
        this.uploadNotes(media);
      }

      // A local note without a color is linked to the record by taking its new remote id.
      if (note != null && note.getColor() == null) {
        note.setColor(media.getRemoteID());
        this.database.getSettingsDao()
          .update(note);
      }

      List existingImages = this.database.smcImageDao()
        .findByTimeAndCreator(media.getFileName(), media.getVenueId());

      // Every other local record with the same file name and venue gives its location, label and
      // image URL to this record and is deleted. With several matches the last one's values
      // remain.
      if (existingImages != null && !((Collection) existingImages).isEmpty()) {

        for (Object element : existingImages) {
          Floor existingImage = (Floor) element;
          if (existingImage.getLocalId() == media.getLocalId()) continue;
          media.setLongitude(existingImage.getLongitude());
          media.setAltitude(existingImage.getAltitude());
          media.setLabel(existingImage.getLabel());
          media.setImageUrl(existingImage.getImageUrl());
          this.database.smcImageDao()
            .delete(existingImage);
        }
      }

      this.database.smcImageDao()
        .update(media);
    } catch (Exception e) {
      e.printStackTrace();
      Throwable cause = e.getCause();

      // A cause, when present, becomes the error; otherwise a new Throwable carries the
      // exception's message.
      if (cause != null) {
        Completable error = Completable.f(cause);
        Intrinsics.e(error, "error(it)");
        return error;
      }

      Completable error = Completable.f(new Throwable(e.getLocalizedMessage()));
      Intrinsics.e(error, "error(Throwable(e.localizedMessage))");
      return error;
    }

    Completable complete = Completable.c();
    Intrinsics.e(complete, "complete()");
    return complete;
  }

  @Override
  public List getPendingUploads(String syncTimestamp, String creatorId) {

    Intrinsics.f(syncTimestamp, "syncTimestamp");
    Intrinsics.f(creatorId, "creatorId");
    List uploads = this.database.smcImageDao()
      .getAllUpload(creatorId);
    Intrinsics.e(uploads, "database.smcImageDao().getAllUpload(creatorId)");
    return uploads;
  }

  public ImageUploader(Context context, ApiService httpClient, Database database, PreferenceStore appPreferences,
    String remoteId, int uploadTimeout, String addImageEndpoint, String deleteImageEndpoint, String imageEndpoint,
    String baseApi, int mask, DefaultConstructorMarker constructorMarker) {

    // Bit 1 defaults the context, 2 the client, 4 the database and 8 the preferences. The
    // defaulted context also feeds the default database and preferences. For example, mask 5 takes
    // the context from the App component and opens Database.getInstance with it, while the client
    // and preferences are used as passed.
    this(defaultContext(context, mask), defaultHttpClient(httpClient, mask),
      defaultDatabase(database, defaultContext(context, mask), mask),
      (mask & 8) != 0 ? new PreferenceStore(defaultContext(context, mask)) : appPreferences,
      remoteId, uploadTimeout, addImageEndpoint, deleteImageEndpoint, imageEndpoint, baseApi);
  }

  // Bits of mask mark arguments left out by the caller that take their default value
  private static Context defaultContext(Context context, int mask) {
    if ((mask & 1) != 0) {
      Context applicationContext = App.getInstance()
        .getComponent()
        .getApplicationContext();
      Intrinsics.e(applicationContext, "getInstance()\n        .a\u2026      .applicationContext");
      return applicationContext;
    }
    return context;
  }

  private static ApiService defaultHttpClient(ApiService httpClient, int mask) {
    if ((mask & 2) != 0) {
      ApiService client = App.getInstance()
        .getComponent()
        .getHttpClient();
      Intrinsics.e(client, "getInstance()\n        .a\u2026onent\n        .httpClient");
      return client;
    }
    return httpClient;
  }

  private static Database defaultDatabase(Database database, Context applicationContext, int mask) {
    if ((mask & 4) != 0) {
      Database instance = Database.getInstance(applicationContext);
      Intrinsics.e(instance, "getInstance(applicationContext)");
      return instance;
    }
    return database;
  }
}
