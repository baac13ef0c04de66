/*
 * Shows a bottom sheet of share targets enabled in the account settings and routes the tapped one.
 * Three targets post to a stored URL, read endpoint paths from the first element of the response's
 * "data" array, prefix them with the account base URL, save them in the account store and open a
 * submission dialog. The other targets go through an install check, a storage permission check
 * below Android Q, and then shareFile, which sends an ACTION_SEND intent carrying a FileProvider
 * URI. When localOnly is false the image is first downloaded into the app's Pictures subfolder;
 * otherwise the local file is shared, optionally after copying. Each app share also posts an event
 * when an event URL is configured.
 */
package app.share2;

import android.Manifest;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;

import app.api.ApiResult;
import app.api.ApiService;
import app.functions.Consumer;
import app.rx.ErrorActions;
import app.rx.Schedulers;
import app.session.AccountHolder;
import app.session.UserAccount;
import app.submission.AutoDeskSubmissionDialog;
import app.submission.PlanGridSubmissionDialog;
import app.submission.ProcoreSubmissionDialog;
import app.util2.FileCopier;
import app.util2.TextUtils2;

import com.cocosw.bottomsheet.BottomSheet;

import java.io.File;
import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

public class ShareMenu {

	private final android.app.Activity activity;
	private final Context context;

	private Bundle fragmentArgs;

	/**
	 * The media shown by the sheet; shareFile's event logging and caption always read this field,
	 * even when a different media argument is passed down.
	 */
	private final ImageInfo media;

	/**
	 * Supplies the target toggles, base URL, URL store, event URL and context ID used throughout.
	 */
	private final UserAccount config;
	/**
	 * Subfolder under the app's external Pictures directory that holds downloaded and copied
	 * files.
	 */
	private final String folderName;
	/**
	 * When true, shareMedia shares a file already on the device instead of downloading the image
	 * first.
	 */
	private final boolean localOnly;
	/**
	 * Read only on the local-only path; when true the file is copied into the share folder before
	 * its URI is handed out.
	 */
	private final boolean copyFile;

	private final ApiService api;

	/**
	 * AccountHolder.setAccount runs on every build, so building a menu replaces the account held
	 * there.
	 */
	private ShareMenu(Builder b) {
		this.activity = b.activity;
		this.config = b.config;
		this.api = b.api;
		this.media = b.media;
		this.folderName = b.folderName;
		this.localOnly = b.localOnly;
		this.context = b.context;
		this.copyFile = b.copyFile;

		AccountHolder.setAccount(config);
	}

	/**
	 * Every setter returns this builder so calls chain; nothing is validated, so unset fields stay
	 * null or false until build.
	 */
	public static final class Builder {
		private android.app.Activity activity;
		private Context context;
		private ImageInfo media;
		private UserAccount config;
		private String folderName;
		private boolean localOnly;
		private boolean copyFile;
		private ApiService api;

		public Builder setActivity(android.app.Activity activity) {
			this.activity = activity;
			return Builder.this;
		}

		public ShareMenu build() {
			ShareMenu shareMenu = new ShareMenu(this);
			return shareMenu;
		}

		public Builder setFolderName(String folderName) {
			this.folderName = folderName;
			return this;
		}

		public Builder setApi(ApiService api) {
			this.api = api;
			return this;
		}

		public Builder setLocalOnly(boolean localOnly) {
			this.localOnly = localOnly;
			return this;
		}

		public Builder setCopyFile(boolean copy) {
			this.copyFile = copy;
			return this;
		}

		public Builder setConfig(UserAccount config) {
			this.config = config;
			return this;
		}

		public Builder setMedia(ImageInfo media) {
			this.media = media;
			return this;
		}
	}

	/**
	 * Reads four paths from data[0] and stores each as base URL plus path, e.g. base "B" and path
	 * "/p" are saved as "B/p". A missing key or empty array is logged and returns without a
	 * dialog; an unsuccessful or null result goes to the failure hook.
	 */
	private void handleProjectsResponse(ApiResult result, ImageInfo media1) {
		JSONObject json = (JSONObject) result.getData();
		if (result.isSuccess() && json != null) {
			try {
				JSONObject project = json.getJSONArray("data").getJSONObject(0);
				String $PostUrl = project.getString("$PostUrl");
				String $LogoutUrl = project.getString("$LogoutUrl");
				String $LoginUrl = project.getString("$LoginUrl");
				String $Projects = project.getString("$Projects");
				String baseUrl = config.getBaseUrl();
				config.getStore().setAutodeskPostUrl(baseUrl + $PostUrl);
				config.getStore().setAutodeskLogoutUrl(baseUrl + $LogoutUrl);
				config.getStore().setAutodeskLoginUrl(baseUrl + $LoginUrl);
				config.getStore().setAutodeskProjectsUrl(baseUrl + $Projects);
			} catch (Exception e) {
				e.printStackTrace();
				return;
			}

			AutoDeskSubmissionDialog dialog = new AutoDeskSubmissionDialog.SubmissionBuilder()
				.setImageInfo(media1)
				.setServerInfo(fragmentArgs)
				.build();
			dialog.show(activity.getFragmentManager(), "");
		} else {
			onProjectsFailed();
		}
	}

	/**
	 * Stores three URLs rather than four. Unlike handleProjectsResponse, a parse failure is only
	 * logged and the submission dialog is still shown, with whatever URLs the store already held.
	 */
	private void handleLoginResponse(ApiResult result, ImageInfo media1) {
		JSONObject json = (JSONObject) result.getData();
		if (result.isSuccess() && json != null) {
			try {
				JSONObject project = json.getJSONArray("data").getJSONObject(0);
				String $PostUrl = project.getString("$PostUrl");
				String $LogoutUrl = project.getString("$LogoutUrl");
				String $LoginUrl = project.getString("$LoginUrl");
				String baseUrl = config.getBaseUrl();
				config.getStore().setPlanGridPostUrl(baseUrl + $PostUrl);
				config.getStore().setPlanGridLogoutUrl(baseUrl + $LogoutUrl);
				config.getStore().setPlanGridLoginUrl(baseUrl + $LoginUrl);
			} catch (Exception e) {
				e.printStackTrace();
			}

			PlanGridSubmissionDialog dialog = new PlanGridSubmissionDialog.SubmissionBuilder()
				.setImageInfo(media1)
				.setServerInfo(fragmentArgs)
				.build();
			dialog.show(activity.getFragmentManager(), "");
		} else {
			onLoginFailed();
		}
	}

	/**
	 * Same flow as handleLoginResponse but writes the other target's setters; a parse failure
	 * still opens the dialog.
	 */
	private void handleLogoutResponse(ApiResult result, ImageInfo media1) {
		JSONObject json = (JSONObject) result.getData();
		if (result.isSuccess() && json != null) {
			try {
				JSONObject project = json.getJSONArray("data").getJSONObject(0);
				String $PostUrl = project.getString("$PostUrl");
				String $LogoutUrl = project.getString("$LogoutUrl");
				String $LoginUrl = project.getString("$LoginUrl");
				String baseUrl = config.getBaseUrl();
				config.getStore().setProcorePostUrl(baseUrl + $PostUrl);
				config.getStore().setProcoreLogoutUrl(baseUrl + $LogoutUrl);
				config.getStore().setProcoreLoginUrl(baseUrl + $LoginUrl);
			} catch (Exception e) {
				e.printStackTrace();
			}

			ProcoreSubmissionDialog dialog = new ProcoreSubmissionDialog.SubmissionBuilder()
				.setImageInfo(media1)
				.setServerInfo(fragmentArgs)
				.build();
			dialog.show(activity.getFragmentManager(), "");
		} else {
			onLogoutFailed();
		}
	}

	private void onProjectsFailed() {
	}

	private void onLoginFailed() {
	}

	private void onLogoutFailed() {
	}

	/**
	 * Posts to this target's stored projects URL and hands the result, with the captured media, to
	 * handleProjectsResponse; a stream error runs the same failure hook as an unsuccessful result.
	 */
	private void fetchAutodeskProjects(final ImageInfo media2) {
		String url = config.getStore().getAutodeskProjectsUrl();
		ApiService.Request r = ApiService.Request.forUrl(url);
		api.post(r)
			.D(Schedulers.io())
			.v(Schedulers.mainThread())
			.B(new Consumer<ApiResult>() {
				@Override
				public void accept(ApiResult result1) {
					handleResult(result1);
				}

				public void handleResult(ApiResult result1) {
					handleProjectsResponse(result1, media2);
				}
			}, ErrorActions.of(new Runnable() {
				@Override
				public void run() {
					onProjectsFailed();
				}
			}));
	}

	/**
	 * Reads this target's projects URL but routes the response to handleLoginResponse, which saves
	 * post, logout and login URLs only.
	 */
	private void fetchPlanGridProjects(final ImageInfo media2) {
		String url = config.getStore().getPlanGridProjectsUrl();
		ApiService.Request r = ApiService.Request.forUrl(url);
		api.post(r)
			.D(Schedulers.io())
			.v(Schedulers.mainThread())
			.B(new Consumer<ApiResult>() {
				@Override
				public void accept(ApiResult result1) {
					handleResult(result1);
				}

				public void handleResult(ApiResult result1) {
					handleLoginResponse(result1, media2);
				}
			}, ErrorActions.of(new Runnable() {
				@Override
				public void run() {
					onLoginFailed();
				}
			}));
	}

	/**
	 * Routes the response to handleLogoutResponse, the third of the three parse-and-dialog
	 * handlers.
	 */
	private void fetchProcoreProjects(final ImageInfo media2) {
		String url = config.getStore().getProcoreProjectsUrl();
		ApiService.Request r = ApiService.Request.forUrl(url);
		api.post(r)
			.D(Schedulers.io())
			.v(Schedulers.mainThread())
			.B(new Consumer<ApiResult>() {
				@Override
				public void accept(ApiResult result1) {
					handleResult(result1);
				}

				public void handleResult(ApiResult result1) {
					handleLogoutResponse(result1, media2);
				}
			}, ErrorActions.of(new Runnable() {
				@Override
				public void run() {
					onLogoutFailed();
				}
			}));
	}

	/**
	 * NameNotFoundException means the package is absent; any other exception from PackageManager
	 * propagates to the caller.
	 */
	private boolean isPackageInstalled(String packagename) {
		PackageManager pm = activity.getPackageManager();
		boolean isInstalled = false;
		try {
			pm.getPackageInfo(packagename, PackageManager.GET_ACTIVITIES);

			isInstalled = true;
		} catch (PackageManager.NameNotFoundException e) {
			isInstalled = false;
		}
		return isInstalled;
	}

	/**
	 * Codes double as bottom sheet item ids, so they must stay unique for fromCode to map a tapped
	 * item back to one target.
	 */
	private enum ShareTarget {
		AUTODESK(0),
		PROCORE(1),
		PLANGRID(2),
		INSTAGRAM(3),
		FACEBOOK(4),
		TWITTTER(5),
		MORE(6);

		private final int code;

		ShareTarget(int code) {
			this.code = code;
		}

		/**
		 * Linear scan over all targets; an id with no match yields null, which the click listener
		 * treats as a no-op.
		 */
		public static ShareTarget fromCode(int code) {
			for (ShareTarget t : values()) {
				if (t.code == code) return t;
			}
			return null;
		}

		public int getCode() {
			return code;
		}
	}

	/**
	 * Goes straight to shareMedia with this menu's media, skipping the sheet and the storage
	 * permission check the sheet path uses.
	 */
	public void shareMore() {
		shareMedia(media, ShareTarget.MORE);
	}

	/**
	 * Rows are added only for targets enabled in the account settings; the install check for the
	 * app targets happens later, on tap.
	 */
	public void showShareSheet() {
		BottomSheet.Builder actions = new BottomSheet.Builder(activity);
		if (config.getSettings().hasProcore()) {
			actions.sheet(ShareTarget.PROCORE.getCode(), Drawables.procoreIcon, ShareLabels.procoreLabel);
		}
		if (config.getSettings().hasAutodesk()) {
			actions.sheet(ShareTarget.AUTODESK.getCode(), Drawables.autodeskIcon, ShareLabels.autodeskLabel);
		}
		if (config.getSettings().hasPlanGrid()) {
			actions.sheet(ShareTarget.PLANGRID.getCode(), Drawables.plangridIcon, ShareLabels.plangridLabel);
		}
		if (config.getSettings().hasFacebook()) {
			actions.sheet(ShareTarget.FACEBOOK.getCode(), Drawables.facebookIcon, ShareLabels.facebookLabel);
		}
		if (config.getSettings().hasInstagram()) {
			actions.sheet(ShareTarget.INSTAGRAM.getCode(), Drawables.instagramIcon, ShareLabels.instagramLabel);
		}
		if (config.getSettings().hasTwitter()) {
			actions.sheet(ShareTarget.TWITTTER.getCode(), Drawables.twitterIcon, ShareLabels.twitterLabel);
		}
		actions.k(ShareTarget.MORE.getCode(), ShareLabels.moreLabel);

		actions.listener(new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				// which is the code passed when the row was added, so fromCode recovers the
				// target.
				ShareTarget target = ShareTarget.fromCode(which);
				if (target == null) return;
				switch (target) {
					case AUTODESK:
						fetchAutodeskProjects(media);
						break;
					case PROCORE:
						fetchProcoreProjects(media);
						break;
					case PLANGRID:
						fetchPlanGridProjects(media);
						break;
					case INSTAGRAM:
						// The package names checked here match the ones shareFile pins on the
						// intent, so the install check covers the app that will receive it.
						if (isPackageInstalled("com.instagram.android")) {
							checkPermissionAndShare(media, ShareTarget.INSTAGRAM);
						} else {
							Toast.makeText(activity, "Instagram Not Installed",
								Toast.LENGTH_SHORT).show();
						}
						break;
					case FACEBOOK:
						if (isPackageInstalled("com.facebook.katana")) {
							checkPermissionAndShare(media, ShareTarget.FACEBOOK);
						} else {
							Toast.makeText(activity, "Facebook Not Installed",
								Toast.LENGTH_SHORT).show();
						}
						break;
					case TWITTTER:
						if (isPackageInstalled("com.twitter.android")) {
							checkPermissionAndShare(media, ShareTarget.TWITTTER);
						} else {
							Toast.makeText(activity, "Twitter Not Installed",
								Toast.LENGTH_SHORT).show();
						}
						break;
					case MORE:
						checkPermissionAndShare(media, ShareTarget.MORE);
						break;
				}
			}
		}).m();
	}

	/**
	 * Below Android Q, WRITE_EXTERNAL_STORAGE must already be granted; when it is not, this call
	 * only issues the request and sharing does not start here. From Q onward the check is skipped.
	 */
	private void checkPermissionAndShare(ImageInfo media2, ShareTarget target) {
		if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
			if (ContextCompat.checkSelfPermission(activity,
				Manifest.permission.WRITE_EXTERNAL_STORAGE)
				!= PackageManager.PERMISSION_GRANTED) {
				ActivityCompat.requestPermissions(
					activity,
					new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
					600);
			} else {
				shareMedia(media2, target);
			}
		} else {
			shareMedia(media2, target);
		}
	}

	/**
	 * A null or missing file does nothing. The URI uses the authority "<package>.provider", and
	 * the read and write grant flags let the receiving app open it.
	 */
	private void shareFile(ShareTarget target, File file1, boolean copy) {
		if (file1 != null && file1.exists()) {
			Intent shareIntent = new Intent();
			shareIntent.setAction(Intent.ACTION_SEND);
			shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
			shareIntent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);

			// With copying, the URI points at the copy in the share folder rather than the source
			// file.
			if (copy) {
				File copied = copyToShareFolder(file1);
				shareIntent.putExtra(Intent.EXTRA_STREAM, FileProvider.getUriForFile
					(activity,
						activity.getApplicationContext().getPackageName()
							+ ".provider",
						copied));
			} else {
				shareIntent.putExtra(Intent.EXTRA_STREAM, FileProvider.getUriForFile
					(activity,
						activity.getApplicationContext().getPackageName()
							+ ".provider",
						file1));
			}

			// Every share uses this type, including a video on the MORE path.
			shareIntent.setType("image/jpg");
			// setPackage sends the intent straight to that app; any exception, such as no matching
			// activity, is caught and logged.
			if (target == ShareTarget.INSTAGRAM) {
				try {
					logShareEvent("instagram", media.getToken(), media.getTargetId());
					shareIntent.setPackage("com.instagram.android");
					activity.startActivity(shareIntent);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}

			if (target == ShareTarget.FACEBOOK) {
				try {
					logShareEvent("facebook", media.getToken(), media.getTargetId());
					shareIntent.setPackage("com.facebook.katana");
					activity.startActivity(shareIntent);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}

			if (target == ShareTarget.TWITTTER) {
				try {
					logShareEvent("twitter", media.getToken(), media.getTargetId());
					shareIntent.setPackage("com.twitter.android");
					activity.startActivity(shareIntent);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}

			// No package is set, so the system picks the receiver. The caption reads "Video from
			// <site> at <location>" when the video path is non-empty, otherwise "Image from ...".
			// This branch has no try, so a startActivity failure propagates.
			if (target == ShareTarget.MORE) {
				logShareEvent("other", media.getToken(), media.getTargetId());
				if (media.getVideoPath() != null && !media.getVideoPath().equals("")) {
					shareIntent.putExtra(Intent.EXTRA_TEXT, "Video from " + media
						.getSiteName() + " at " +
						media.getLocationName());
				} else {
					shareIntent.putExtra(Intent.EXTRA_TEXT, "Image from " + media.getSiteName()
						+ " at " + media.getLocationName());
				}
				activity.startActivity(shareIntent);
			}
		}
	}

	// Reports the share to the configured event endpoint; skipped when no endpoint is set.
	private void logShareEvent(String category, String mediaToken, String targetId) {
		String url = config.getEventUrl();
		if (!TextUtils2.isNotBlank(url)) {
			return;
		}
		// "Operations" is sent empty and "Properties" as an empty object; a JSONException is
		// logged and the partly filled object is still sent.
		JSONObject json = new JSONObject();
		JSONObject props = new JSONObject();
		try {
			json.put("Token", mediaToken);
			json.put("ContextID", config.getContextId());
			json.put("Operations", "");
			json.put("Category", category);
			json.put("Agent", "android");
			json.put("TargetScope", "hof");
			json.put("TargetID", targetId);
			json.put("Properties", props);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		// Errors building or sending the request are logged, so a failed event never stops the
		// share that follows it.
		try {
			ApiService.ResponseData data = ApiService.ResponseData.fromJson(json);
			ApiService.Request request = new ApiService.Request.RequestBuilder()
				.setUrl(url)
				.setData(data)
				.build();
			api.fetch(request)
				.v(Schedulers.io()).y();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Creates the folder with any missing parents and reuses the source file name, so sources with
	 * the same name map to the same destination. A createNewFile failure is logged and the copy is
	 * still attempted.
	 */
	private File copyToShareFolder(File file2) {
		File shareDir = new File(activity.getExternalFilesDir(Environment.DIRECTORY_PICTURES),
			folderName);
		if (!shareDir.exists()) {
			shareDir.mkdirs();
		}
		File copied = new File(shareDir.getPath(), file2.getName());
		if (!copied.exists()) {
			try {
				copied.createNewFile();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		FileCopier.copy(file2, copied);

		return copied;
	}

	/**
	 * The progress dialog is shown before the request and dismissed on both the success and the
	 * error path.
	 */
	private void downloadAndShare(ImageInfo media2, final ShareTarget target) {
		final ProgressDialog progress = new ProgressDialog(activity);
		progress.setMessage("Preparing to share");
		progress.setIndeterminate(true);
		progress.show();
		// The ",Size:half" suffix is appended to the image path to form the request URL.
		String imagePath = media2.getImagePath() + ",Size:half";
		// Only spaces are removed, e.g. site "North Yard" and location "Gate 2" give
		// "NorthYard_Gate2.jpg"; other characters are kept.
		String name =
			(media2.getSiteName() + "_" + media2.getLocationName()).replace(" ", "")
				+ ".jpg";
		File f = new File(activity.getExternalFilesDir(Environment.DIRECTORY_PICTURES)
			, folderName);
		// mkdir creates one level only, unlike the mkdirs in copyToShareFolder.
		if (!f.exists()) {
			f.mkdir();
		}
		final File shareFile = new File(f.getPath() + File.separator + name);
		api.upload(ApiService.Request.forUrl(imagePath), shareFile)
			.D(Schedulers.io())
			.v(Schedulers.mainThread())
			.B(new Consumer<ApiResult>() {
				@Override
				public void accept(ApiResult result2) {
					handleResult(result2);
				}

				public void handleResult(ApiResult result2) {
					onFileDownloaded(result2, target, progress);
				}
			}, ErrorActions.of(new Runnable() {
				@Override
				public void run() {
					dismissDialog(progress);
				}
			}));
	}

	/**
	 * Remote mode always downloads first. Local mode prefers the video path when it is not empty,
	 * otherwise the image path, and applies the copyFile setting.
	 */
	private void shareMedia(ImageInfo media2, ShareTarget target) {
		if (!localOnly) {
			downloadAndShare(media2, target);
		} else {
			File mediaFile = !media2.getVideoPath().equals("")
				? new File(media2.getVideoPath())
				: new File(media2.getImagePath());
			shareFile(target, mediaFile, copyFile);
		}
	}

	/**
	 * The downloaded file already sits in the share folder, so it is shared without copying;
	 * success needs both the success flag and a non-null file.
	 */
	private void onFileDownloaded(ApiResult result3, ShareTarget target, ProgressDialog progress) {
		File shareFile = (File) result3.getData();
		if (result3.isSuccess() && shareFile != null) {
			progress.dismiss();
			shareFile(target, shareFile, false);
		} else {
			dismissDialog(progress);
		}
	}

	/**
	 * Both the failed-result and the stream-error paths end here.
	 */
	private void dismissDialog(ProgressDialog progress) {
		progress.dismiss();
	}
}
