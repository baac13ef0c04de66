/*
 * Downloads a floor image into a temp file, records the floor in the local database, then moves
 * the file to a uniquely named path under a per-server private directory. load builds the chain:
 * the transfer runs on a three-thread pool, handleResult saves successful results through
 * saveImage, and wrapResult repackages the outcome as an UploadRequest. Failures come back as
 * UploadRequest values carrying the result, with a fixed failure message as the last fallback.
 */
package app.images;

import android.content.Context;
import android.util.Log;

import app.api.ApiResult;
import app.api.ApiService;
import app.core.ImageUtils2;
import app.image.dao.Floor;
import app.rx.RxErrorHandler;
import app.storage.ImageStore;
import upload.UploadRequest;
import app.util.ImageUrlUtils;

import com.cysatro.vrsitetour.data_manager.local.Database;

import java.io.File;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

import sn.Schedulers;

import vm.Single;
import vm.SingleSource;

public class ImageDownloader implements ImageLoader {

    private final Context context;
    private final ApiService downloader;
    private final ImageStore store;
    /**
     * Caps concurrent transfers at three threads; saveImage is synchronized because these threads
     * can reach it at the same time.
     */
    private final Executor executor = Executors.newFixedThreadPool(3);
    private Database database;

    ImageDownloader(Context context, ApiService downloader, ImageStore store) {
        this.context = context;
        this.downloader = downloader;
        this.store = store;
         database = Database.getInstance(context);
    }

    @Override
    public Single load(Floor floor, boolean highRes) {
        // In high-res mode the URL gets the LARGE size added, otherwise the floor URL is used as
        // is; the chosen URL is also the one logged on failure.
        String url = highRes ? ImageUrlUtils.addSizeToUrl(floor.getUrl(), ImageUrlUtils.ImageSize.LARGE) : floor.getUrl();
        File file = ImageUtils2.createUniqueTempFile(context);
        return downloader.upload(ApiService.Request.forUrl(url), file)
                .D(Schedulers.b(executor))
                .u(uploadRequest  -> handleResult(floor,url,(ApiResult) uploadRequest))
                .o(uploadRequest -> wrapResult((UploadRequest) uploadRequest))
                .k(RxErrorHandler.handler())
                .x(UploadRequest.createWithBody(ApiResult.ofMessage("Failed to download or save image")));
    }

    private UploadRequest handleResult(Floor floor, String url, ApiResult uploadRequest) {
        // Only a successful result reaches saveImage; a failure is logged with its URL and passed
        // on as a body-only request.
        if (uploadRequest.isSuccess()) return saveImage(uploadRequest,floor);
        else {
            Log.d( "ErrorUrl: ",url);
            return UploadRequest.createWithBody(uploadRequest);
        }
    }

    private static SingleSource wrapResult(UploadRequest uploadRequest) {
        if (!uploadRequest.isSuccess()) return Single.t(uploadRequest);
        // Reached only on success, so setMultipart always receives true here.
        Floor floor = uploadRequest.getPart();
        return Single.t(UploadRequest.builder()
                .setFile(uploadRequest.getFile())
                .setBody(uploadRequest.getBody())
                .setMultipart(uploadRequest.isSuccess())
                .setPart(floor)
                .build());
    }

     private synchronized UploadRequest saveImage(ApiResult uploadSuccess, Floor floor) {
        File mediaStorageDir = context.getDir("Server_"+floor.getServerLocalId(),Context.MODE_PRIVATE);
        File mDir = new File(mediaStorageDir, "Images");
        mDir.mkdirs();
         Log.d( "ImageUrl: ",uploadSuccess.getRequest().getUrl());

         File tmp = (File) uploadSuccess.getData();

         if (tmp == null || !tmp.exists()) return UploadRequest.createWithBody(uploadSuccess);

         File file = null;

         // The floor is inserted first so that the reloaded row supplies the local id used for the
         // file name; the long id is narrowed to int for getById.
         long id = database.getTimelapseDao().insert(floor);
         Floor newFloor = database.getTimelapseDao().getById((int) id);
         String fileName = newFloor.getThumbnail();
         int attempt = 0;
         // A positive local id gives the name "<localId>.JPG"; otherwise the stored thumbnail
         // name is kept.
         while (file == null || file.exists()) {
             if (newFloor.getLocalId() > 0)
                 fileName = newFloor.getLocalId() + ".JPG";
             else
                 fileName = newFloor.getThumbnail();
             // Example: local id 12 first tries 12.JPG; if that is taken, the next pass has
             // attempt 1 before the increment and gives 2_12.JPG, then 3_12.JPG.
             if (attempt++ > 0) fileName = attempt + "_" + fileName;
             file = new File(mDir, fileName);
             // The loop stops at the first name with no existing file. Each later pass prefixes
             // the name with a counter, so a taken name leads to a new one.
             if (!file.exists()) break;
         }
         newFloor.setImagePath(file.getPath());
         newFloor.setLabel(fileName);
         newFloor.setThumbnail(fileName);
         // The row gets the chosen path and name before the temp file is moved, so it is updated
         // whether or not the rename succeeds.
         database.getTimelapseDao().update(newFloor);

         // If the rename fails, the caller gets a body-only request and the temp file stays where
         // it was.
         if (tmp.renameTo(file) && file.exists())
             return UploadRequest.createWithFile(newFloor, file, uploadSuccess);
        return UploadRequest.createWithBody(uploadSuccess);
    }

}
