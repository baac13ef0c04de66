/*
 * Search screen that first loads the user's credentials, then searches client projects and opens
 * the chosen one. On resume the held presenter's resume runs. At first that is a
 * UserInfoPresenter, which fetches the user info and calls onCredentialsLoaded, where the activity
 * swaps in a search presenter built with those keys. Results fill the list, and a server key or
 * deep link carried in the launch intent can start a search and open the matching result on its
 * own. A tap hands a project to the presenter, which opens the floor list, while a long press
 * fetches details and then shows the sync dialog.
 */
package com.cysatro.vrsitetour.activities.ec_user_search;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.cysatro.sitemapcamcontrolcenter.R;
import com.cysatro.vrsitetour.activities.ClientFloorList;
import com.cysatro.vrsitetour.activities.setting_activity.VrSettingsActivity;

import java.util.List;

import app.adapters.ProjectAdapter;
import app.core.AnalyticsUtils;
import base.BasePresenterActivity;
import app.image.dao.Listing;
import app.navigation.DeeplinkNavigation;
import app.navigation.DeeplinkUtils;
import app.dialogs.SyncDialog;
import app.loading.LoadingDialogFragment;
import network.NetworkModule;
import search.SearchModule;
import app.sync.SyncManager;

public class EcUserSearchActivity extends BasePresenterActivity implements TextWatcher, SearchView2, ProjectAdapter.OnProjectClickListener {
	private EditText searchEditText;
	private ImageView userIcon;
	private ListView clientList;
	/**
	 * True once the field holds at least three characters; set in afterTextChanged and checked
	 * before a keyboard search runs.
	 */
	private boolean searchReady;
	private LoadingDialogFragment searchDialog;
	private LoadingDialogFragment serverListDialog;
	/**
	 * Server key from the launch intent; a non-empty value drives an automatic search and
	 * auto-open, and it is then reset so this happens only once.
	 */
	private String pendingServerKey = "";
	/**
	 * Deep-link target from the launch intent; it is matched against result publishers and set to
	 * null once used.
	 */
	private DeeplinkNavigation pendingDeepLink;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.ec_search);
		AnalyticsUtils.Companion.logScreen(this, "Northwind Search Screen", "Server not available");

		clientList = findViewById(R.id.listViewClients);
		final String dashboardApiKey = getIntent().getStringExtra("dashboard_api_key");
		pendingServerKey = DeeplinkUtils.Companion.getServerKey(getIntent());
		pendingDeepLink = DeeplinkUtils.Companion.getNavigationFromIntent(getIntent());
		userIcon = findViewById(R.id.userIcon);
		userIcon.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The icon stays disabled until onResume re-enables it, so repeated taps don't
				// start the settings screen twice.
				userIcon.setEnabled(false);
				Intent itent = VrSettingsActivity.createIntent(EcUserSearchActivity.this);
				startActivity(itent);
			}
		});
		searchEditText = findViewById(R.id.editTextSearch);
		searchEditText.addTextChangedListener(this);
		searchEditText.setOnEditorActionListener((v, actionId, event) -> handleSearchAction(v, actionId, event));
		// A presenter is built only when none is held. Without a search component builder the
		// screen closes before anything is attached.
		if (presenter == null) {
			if (getComponentManager().searchComponentBuilder() == null) {
				finish();
				return;
			}
			initPresenter(dashboardApiKey);
		}
		((SearchPresenter)presenter).attach(this);
	}

	private boolean handleSearchAction(TextView v, int actionId, KeyEvent event) {
		if (actionId == EditorInfo.IME_ACTION_SEARCH) {
			if (searchReady) {
				String searchString = searchEditText.getText().toString().trim();
				InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
				if (inputMethodManager != null) {
					inputMethodManager.hideSoftInputFromWindow(searchEditText.getWindowToken(), 0);
				}
				((SearchPresenter)presenter).search(searchString);
			} else {
				Toast.makeText(this, "At Least 3 characters", Toast.LENGTH_SHORT).show();
			}
		}
		// Returning false leaves the editor action unconsumed, so the default handling still runs.
		return false;
	}

	public void initPresenter(String dashboardApiKey) {
		// The first presenter is the user-info one, built with only the dashboard key from the
		// intent; onCredentialsLoaded replaces it.
		this.presenter = getComponentManager().searchComponentBuilder().networkModule(new NetworkModule(null)).searchModule(new SearchModule(dashboardApiKey, null, null)).build().userInfoPresenter();
	}

	/**
	 * Packs the keys under the extra names that onCreate reads back, then adds the deep-link
	 * navigation.
	 */
	public static Intent createIntent(Context context, String userKey, String serverKey, DeeplinkNavigation navigation) {
		Intent searchIntent = new Intent(context, EcUserSearchActivity.class);
		searchIntent.putExtra("dashboard_api_key", userKey);
		searchIntent.putExtra("deeplink_server_key", serverKey);
		return DeeplinkUtils.Companion.putNavigation(navigation, searchIntent);
	}

	@Override
	protected SearchView2 getPresenterView() {
		return this;
	}

	@Override
	protected Class getPresenterClass() {
		return SearchPresenter.class;
	}

	@Override
	protected void onResume() {
		super.onResume();
		getComponentManager().onScreenResumed();
		// Re-enabled here after the user icon disabled it to open the settings screen.
		userIcon.setEnabled(true);
		((SearchPresenter)presenter).resume(this);
	}

	@Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

	@Override
    public void afterTextChanged(Editable editable) {
        // More than two characters are needed, e.g. "abc" (3) enables search and "ab" (2) does
        // not.
        if(editable.toString().toCharArray().length> 2) {
            searchReady = true;
        } else {
            searchReady = false;
        }
    }


    public void clearText(View view) {
        searchEditText.setText("");
    }

    @Override
    public void showSearchResults(List results) {
		clientList.setAdapter(ProjectAdapter.newInstance(results, this, this));
		if (results.size() > 0) {
			// Open the project a pending deep link points to, if it is among the results
			for (Object result : results) {
				// Each result is cast to Listing, so the list must hold only Listing objects.
				Listing listing = (Listing) result;
				// For each listing, a pending server key is compared with the title first, and
				// otherwise a deep link is compared with the publisher. The first match opens and
				// its pending value is cleared, so later refreshes of the list, such as a search
				// replayed on resume, don't open it again.
				if (DeeplinkUtils.Companion.isNonEmptyString(pendingServerKey) &&
						listing.getPublisher() != null &&
						listing.getTitle().equals(pendingServerKey)
				) {
					onProjectSelected(listing);
					pendingServerKey = "";
					break;
				} else if (DeeplinkUtils.Companion.hasNavigation(pendingDeepLink) &&
						listing.getPublisher() != null &&
						listing.getPublisher().equals(pendingDeepLink.getServerShortName())
				) {
					onProjectSelected(listing);
					pendingDeepLink = null;
					break;
				}
			}
		}
    }


	@Override
	public void onProjectSelected(Listing item) {
		((SearchPresenter)presenter).selectClient(item);
		getComponentManager().onLeaveScreen();
	}

	@Override
	public void onProjectLongSelected(Listing item) {
		getComponentManager().onLeaveScreen();
		((SearchPresenter)presenter).fetchClientDetails(item);
	}

	@Override
	public void setSearchLoading(boolean searching) {
		// The field doubles as a guard: repeated true calls show a single dialog, and false with
		// no dialog showing does nothing.
		if (searching && searchDialog == null) {
			searchDialog = LoadingDialogFragment.newInstance("Searching...", false);
			searchDialog.show(getSupportFragmentManager(), "");
		} else if (!searching && searchDialog != null) {
			searchDialog.dismiss();
			searchDialog = null;
		}
	}

	@Override
	public void setServerLoading(boolean searching) {
		// Same guard as setSearchLoading, applied to the server-list dialog.
		if (searching && serverListDialog == null) {
			serverListDialog = LoadingDialogFragment.newInstance("Loading Server List...", false);
			serverListDialog.show(getSupportFragmentManager(), "");
		} else if (!searching && serverListDialog != null) {
			serverListDialog.dismiss();
			serverListDialog = null;
		}
	}

	@Override
	public void openClientFloorList() {
		getComponentManager().onLeaveScreen();
		Intent clientFloorsIntent = new Intent(this, ClientFloorList.class);
		// Passes the pending deep link, if any, on to the floor list.
		startActivity(DeeplinkUtils.Companion.putNavigation(pendingDeepLink, clientFloorsIntent));
	}

	@Override
	public void requestLocationPermission() {
		// Calls SyncManager.getInstance and SyncManager.create with this activity, then shows the
		// sync dialog; despite the method's name, no permission is requested here.
		SyncManager.getInstance();
		SyncManager.create(this);
		new SyncDialog().show(getSupportFragmentManager(), "");
	}

	@Override
	public void onCredentialsLoaded(String dashboardApiKey, String serverKey) {
		// Swaps the user-info presenter for a search presenter built with the loaded keys; once it
		// is attached, later resume calls go to restoreSearch.
		this.presenter = getComponentManager().searchComponentBuilder().networkModule(new NetworkModule(null)).searchModule(new SearchModule(null, serverKey, dashboardApiKey)).build().searchPresenter();
		((SearchPresenter)presenter).attach(this);
		// A pending server key wins; otherwise a deep link searches by its project short name, and
		// showSearchResults then opens the match.
		if (DeeplinkUtils.Companion.isNonEmptyString(pendingServerKey)) {
			((SearchPresenter)presenter).search(pendingServerKey);
		} else if (DeeplinkUtils.Companion.hasNavigation(pendingDeepLink)) {
			((SearchPresenter)presenter).search(pendingDeepLink.getProjectShortName());
		}
	}
}
