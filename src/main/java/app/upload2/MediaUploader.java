package app.upload2;

import java.util.List;

import app.image.dao.Floor;

import app.api.ApiResult;

import vm.Completable;
import vm.Single;

/**
 * Uploads one Floor, then applies the server reply to local storage.
 */
public interface MediaUploader {
  Single upload(Floor media);

  Completable handleResponse(ApiResult result, Floor media);

  List getPendingUploads(String syncTimestamp, String creatorId);
}
