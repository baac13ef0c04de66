/*
 * Shows one photo record in a gallery pager page, looked up in the local database by the id in the
 * arguments. onCreateView reads the record and derives the full-image path from the thumbnail
 * path. If that read throws, loadFromSource downloads the record, and onRecordLoaded repeats the
 * derivation. bindViews shows the thumbnail and a spinner and turns off the pager's share buttons.
 * onResume starts the full-image download, whose status values hide the spinner or swap in the
 * full image. onImageLoaded turns sharing back on once the full file exists. Subscriptions are
 * kept in disposables, which onDestroy calls after recycling the view.
 */
package app.camera;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import com.davemorrissey.labs.subscaleview.ImageSource;
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;
import com.cysatro.sitemapcamcontrolcenter.R;
import com.cysatro.vrsitetour.activities.ImageViewer360;
import com.cysatro.vrsitetour.activities.PhotoGalleryViewPager;
import com.cysatro.vrsitetour.application.App;
import com.cysatro.vrsitetour.data_manager.download.ImageDownload;
import com.cysatro.vrsitetour.data_manager.local.Database;

import app.api.ApiService;
import app.image.dao.Floor;

import java.io.File;

public class ImagePageFragment extends ViewerPageFragment implements SubsamplingScaleImageView.OnImageEventListener {
	private Floor galleryItem;
	private SubsamplingScaleImageView imageView;
	private ProgressBar progressBar;
	private String imagePath;
	private String thumbnailPath;
	private Database database;
	/**
	 * The record's dimensions, cast to int, are passed with the full-image source so the view has
	 * its size before decoding.
	 */
	private int imageWidth;
	private int imageHeight;
	/**
	 * Receives the subscriptions made by loadFromSource and downloadImage.
	 */
	private ym.b_2 disposables = new ym.b_2();

	@Override
	int getLayoutResId() {
		return R.layout.view_pager_image_frag;
	}

	@Override
	void bindViews(View v) {
		imageView = (SubsamplingScaleImageView) v.findViewById(R.id.imageView);
		progressBar = (ProgressBar) v.findViewById(R.id.progress);
		// The spinner stays visible until download status 0 arrives or onImageLoaded finds the
		// full file.
		progressBar.setVisibility(View.VISIBLE);
		imageView.setOnClickListener(view -> openViewer360(view));
		imageView.setOnImageEventListener(this);
		loadThumbnail();
		PhotoGalleryViewPager viewPager = (PhotoGalleryViewPager) requireActivity();
		// Sharing stays off until onImageLoaded finds the full image file on disk.
		viewPager.disableShareButtons();
	}

	@Override public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		database = Database.getInstance(getContext());
		galleryItem = database.getTimelapseDao().getById(getArguments().getInt("image_local_id_key"));
		// If the record or its thumbnail path is missing, the exception falls through to a download of
		// the record instead.
		try {
			thumbnailPath = galleryItem.getThumbnailPath();
			// The full-image path is the thumbnail path with every "_thumb" removed. For example,
			// /p/a_thumb.jpg becomes /p/a.jpg.
			imagePath = thumbnailPath.replace("_thumb", "");
			imageWidth = (int) galleryItem.getWidth();
			imageHeight = (int) galleryItem.getHeight();
		} catch(Exception e) {
			loadFromSource();
		}
		// This call must come after the fields are set, because the base onCreateView calls
		// bindViews, and bindViews loads the thumbnail from thumbnailPath.
		return super.onCreateView(inflater, container, savedInstanceState);
	}

	private void loadFromSource() {
		ym.c_2 disposable = createDownloadSingle(galleryItem)
				.G(xm.a_2.a())
				.O(sn.a_2.c())
				.K(result -> onRecordLoaded((app.result.Result) result));
		disposables.e(disposable);
	}

	@Override public void onResume() {
		super.onResume();
		// Runs on every resume, so returning to the page starts another download subscription.
		downloadImage();
	}

	@Override void onVisibilityChanged(boolean userIsPaging) {
	}

	@Override public void onDestroy() {
		super.onDestroy();
		// recycle frees the image view's loaded bitmaps before the subscriptions are handled.
		imageView.recycle();
		disposables.c();
	}

	private void loadThumbnail() {
		try {
			// When the record read failed, thumbnailPath is null. The exception is printed and the
			// view stays empty until the record download succeeds.
			imageView.setImage(ImageSource.uri(thumbnailPath));
		} catch(Exception e) {
			e.printStackTrace();
		}
	}

	private void downloadImage() {
		ApiService service = App.getInstance().getComponent().getApiService();
		ym.c_2 disposable = new ImageDownload(getContext(), service)
				.downloadImageAsync(galleryItem)
				.O(sn.a_2.c())
			.G(xm.a_2.a())
			.K(status -> onDownloadStatus((Integer) status));
		disposables.e(disposable);
	}

	/**
	 * On success, rereads the record by the same argument id, repeats onCreateView's path and size
	 * derivation, then starts the full-image download. On failure nothing changes and the spinner
	 * keeps showing.
	 */
	private void onRecordLoaded(app.result.Result result) {
		if(result.isSuccess()) {
			galleryItem = database.getTimelapseDao().getById(getArguments().getInt("image_local_id_key"));
			thumbnailPath = galleryItem.getThumbnailPath();
			imagePath = thumbnailPath.replace("_thumb", "");
			imageWidth = (int) galleryItem.getWidth();
			imageHeight = (int) galleryItem.getHeight();
			downloadImage();
		}
	}

	/**
	 * Status 0 only hides the spinner. Status 1 swaps in the full image. Any other value is
	 * ignored.
	 */
	private void onDownloadStatus(Integer status) {
		if(status == 0) {
			progressBar.setVisibility(View.GONE);
		} else if(status == 1) {
			showFullImage();
		}
	}

	/**
	 * Each call builds its own ImageDownload with the app's API service. The lambda hands the
	 * record to downloadThumbnail, and loadFromSource subscribes to the result.
	 */
	private vm.m_2 createDownloadSingle(Floor galleryItem) {
		ApiService service = App.getInstance().getComponent().getApiService();
		ImageDownload imageDownload = new ImageDownload(getContext(), service);
		return vm.m_2.D(galleryItem)
				.F(item -> imageDownload.downloadThumbnail((Floor) item));
	}

	private void openViewer360(View view) {
		// The 360 viewer opens only for published items; a tap on any other photo is the page's tap
		// (the pager's options).
		if(galleryItem.isPublished()) {
			Intent intent = new Intent(getActivity(), ImageViewer360.class);
			intent.putExtra("image_path_360", galleryItem.getImagePath());
			startActivity(intent);
		} else {
			onClick(view);
		}
	}

	private void showFullImage() {
		try {
			// The full image is shown with the thumbnail as its preview, and the record's
			// dimensions are attached to the full source.
			imageView.setImage(ImageSource.uri(imagePath).dimensions(imageWidth,imageHeight), ImageSource.uri(thumbnailPath));
			notifyPagerIfImage();
		} catch(Exception e) {
			e.printStackTrace();
		}
	}

	private void notifyPagerIfImage() {
		// Action buttons appear only for published records whose floor id is exactly the string
		// "image".
		if(galleryItem.isPublished() && galleryItem.getFloorId().equals("image")) {
			PhotoGalleryViewPager viewPager = (PhotoGalleryViewPager) requireActivity();
			viewPager.showActionButtons();
		}
	}

	@Override
	public void onPreviewLoadError(Exception e) {

	}

	@Override
	public void onReady() {

	}

	@Override
	public void onImageLoaded() {
		// Sharing is enabled only once the full image file exists locally, not when only the
		// thumbnail is loaded, and only while the page is still in its pager.
		if(new File(imagePath).exists() && isAdded()) {
			progressBar.setVisibility(View.GONE);
			PhotoGalleryViewPager v = (PhotoGalleryViewPager) requireActivity();
			v.enableShareButtons();
		}
	}

	@Override
	public void onPreviewReleased() {

	}

	@Override
	public void onImageLoadError(Exception e) {
	}

	@Override
	public void onTileLoadError(Exception e) {

	}

	@Override
	public void onPageReady() {

	}
}
