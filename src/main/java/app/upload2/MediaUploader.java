package app.upload2;

import java.util.List;

import app.image.dao.Floor;

import app.api.ApiResult;

import vm.Completable;
import vm.Single;

/**
 * Upload contract: upload posts one Floor, handleResponse applies the reply to it, and
 * getPendingUploads returns Floor records to send.
 */
public interface MediaUploader {
  Single<ApiResult> upload(Floor media);

  Completable handleResponse(ApiResult result, Floor media);

  List<Floor> getPendingUploads(String syncTimestamp, String creatorId);
}
