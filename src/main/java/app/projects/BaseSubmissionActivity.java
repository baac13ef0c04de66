/*
 * Android screen for sharing a captured image into one tool of a remote project, such as an RFI or
 * daily note, by building and submitting a new item. initViews reads the intent extras and loads
 * the hub or project list. bindViews finds the views, loadData wires the listeners, and reloadList
 * fills the form, so the views must be bound before the last two run. Dialog callbacks
 * (onOptionSelected, onFolderSelected, onItemSelected, onDateChanged, onTimeChanged, onConfirm)
 * update the shared selection fields selectedProject, toolKey, toolUrl, dueDate and dueTime.
 * onSubmitClicked validates those fields and passes them to the presenter, which reports failures
 * back through showError.
 */
package app.projects;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.TimePicker;
import android.widget.Toast;

import com.cysatro.app_settings.genericsharingsettings.GenericSettingsActivity;
import com.cysatro.sharing.views.activities.AutoDeskSubmissionAct;

import com.cysatro.vrsitetour.application.App;
import app.core.BaseActivity;

import app.api.ApiService;
import app.api.ApiResult;
import app.dialog2.DateTimeDialogFragment;
import app.dialog2.DialogActionListener;
import app.dialog2.LoadingDialog;
import app.dialog2.ShareActionListener;
import app.dialog2.ShareEntry;
import app.dialog2.ShareModalFragment;
import app.session.AccountHolder;
import app.session.UserAccount;
import app.share2.Colors;
import app.share2.Drawables;
import app.share2.ImageInfo;
import app.share2.LayoutIds;
import app.share2.Project;
import app.share2.ResourceIds;
import app.share2.ToolInfo;
import app.util.LogLabels;

import app.rx.SchedulerProvider;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Iterator;
import java.util.List;

import org.json.JSONObject;

import ym.b_2;
import ym.c_2;

public abstract class BaseSubmissionActivity
        extends BaseActivity
        implements
        TimePicker.OnTimeChangedListener,
        DatePicker.OnDateChangedListener,
        DialogActionListener,
        ShareActionListener,
        ProjectView {

    private EditText subjectInput;
    private EditText messageInput;
    private ImageView thumbnail;
    private TextView sourceView;
    private TextView projectView;
    private TextView toolView;
    private TextView toolSelectorView;
    private TextView dueDateView;
    /**
     * Raw list of ToolInfo entries shown by the hub picker; filled by initViews only when this is
     * the hub-based subclass.
     */
    private ArrayList tools = new ArrayList();
    /**
     * Raw list of Project entries, possibly starting with a header entry; replaced wholesale when
     * a hub response arrives.
     */
    private ArrayList projects = new ArrayList();
    private ProgressBar progressBar;
    private ImageView backButton;
    private ImageView settingsIcon;
    private ToolInfo selectedTool;
    private Project selectedProject;
    public UserAccount userAccount;
    private ImageInfo imageInfo;
    /**
     * Declared before dueDate and dueTime because field initializers run in order, and those two
     * call the presenter during construction.
     */
    public ProjectPresenter presenter = new ProjectPresenterImpl();
    private String sourceId;
    private String sourceName;
    private String sourceType;
    public ImageView refreshButton;
    public Button submitButton;
    public TextView dateTypeLabel;
    public FrameLayout frameContainer;
    private String serverSerialKey;
    private boolean serverIsSolstice;
    private boolean serverIsEcUser;
    private boolean isValidApi;
    /**
     * An empty string means no tool is chosen; validateForm and onDueDateClicked both test for it.
     */
    public String toolKey = "";
    public String toolUrl = "";
    private String dueDate = presenter.currentDate();
    private String dueTime = presenter.currentTime();
    /**
     * Text shown in the due-date view by reloadList; it is rebuilt from the presenter's current
     * date and time in clearItems.
     */
    private String dueDateTime = dueDate + " " + dueTime;
    public TextView messageLabel;
    public TextView subjectLabel;
    public TextView extraLabel;
    public String loadingText = "Loading...";
    private final ApiService apiClient = App.getInstance().getComponent().getApiService();
    private final b_2 disposables = new b_2();
    /**
     * Set once the settings screen reports a change, so onBackPressed can pass that result on to
     * the caller.
     */
    private boolean settingsChanged = false;
    private boolean resultPending = false;

    /**
     * Weather values come from the optional bundle extras and stay null when no bundle was sent,
     * which makes reloadList omit the weather line.
     */
    private String temperature;
    private String humidity;
    private String dewPoint;

    /**
     * Scratch list rebuilt on each updateToolsFromProject call and reset afterwards, so entries
     * never pile up across project changes.
     */
    private ArrayList toolOptions = new ArrayList();


    /**
     * Checks run in a fixed order and only the first failure is reported and highlighted. For
     * example, with no project and an empty subject, only "Please select a project" appears and
     * only the project view turns red.
     */
    private boolean validateForm(String subject, String message) {
        if (selectedProject == null) {
            showToast(this, "Please select a project");
            projectView.setBackgroundResource(Drawables.fieldError);
            return false;
        } else if (toolKey.equals("")) {
            showToast(this, "Please select a tool");
            toolView.setBackgroundResource(Drawables.fieldError);
            return false;
        } else if (presenter.getCalendar() == null) {
            showToast(this, "Please enter the Due Date");
            dueDateView.setBackgroundResource(Drawables.fieldError);
            return false;
        } else if (dueDate.equals("")) {
            showToast(this, "Please enter the Due Date");
            dueDateView.setBackgroundResource(Drawables.fieldError);
            return false;
        } else if (subject.equals("")) {
            showToast(this, "Please enter the Subject");
            subjectInput.setBackgroundResource(Drawables.fieldError);
            subjectLabel.setTextColor(getApplicationContext().getResources().getColor(Colors.errorText));
            return false;
        } else if (message.equals("")) {
            showToast(this, "Please enter the Message");
            messageInput.setBackgroundResource(Drawables.fieldError);
            messageLabel.setTextColor(getApplicationContext().getResources().getColor(Colors.errorText));
            return false;
        }
        return true;
    }

    /**
     * Builds one entry per tool type from the given project's URLs, then finds the entry whose
     * add-log title matches the text currently in the tool view. This keeps the displayed tool
     * chosen but takes its URL from the new project.
     */
    private void updateToolsFromProject(Project project) {

        ShareEntry toolObservation = new ShareEntry("observation", project.getObservationUrl());
        ShareEntry toolRfi = new ShareEntry("rfi", project.getRfiUrl());
        ShareEntry toolChangeEvent = new ShareEntry("change_event", project.getChangeEventUrl());
        ShareEntry toolWeather = new ShareEntry("weather", project.getWeatherUrl());
        ShareEntry toolInspection = new ShareEntry("inspection", project.getInspectionUrl());
        ShareEntry toolSafety = new ShareEntry("safety", project.getSafetyUrl());
        ShareEntry toolAccident = new ShareEntry("accident", project.getAccidentUrl());
        ShareEntry toolEquipment = new ShareEntry("equipment", project.getEquipmentUrl());
        ShareEntry toolRfiDraft = new ShareEntry("rfi_draft", project.getRfiUrl());
        ShareEntry toolPhotos = new ShareEntry("photos", project.getPhotosUrl());
        ShareEntry toolWasteLog = new ShareEntry("waste", project.getWasteUrl());
        ShareEntry toolManPower = new ShareEntry("manpower", project.getManpowerUrl());
        ShareEntry toolDailyLog = new ShareEntry("note", project.getNoteUrl());
        ShareEntry toolDelivery = new ShareEntry("delivery", project.getDeliveryUrl());

        toolOptions.add(toolPhotos);
        toolOptions.add(toolRfiDraft);
        toolOptions.add(toolRfi);
        toolOptions.add(toolObservation);
        toolOptions.add(toolChangeEvent);
        toolOptions.add(toolWeather);
        toolOptions.add(toolInspection);
        toolOptions.add(toolSafety);
        toolOptions.add(toolAccident);
        toolOptions.add(toolEquipment);
        toolOptions.add(toolDelivery);
        toolOptions.add(toolDailyLog);
        toolOptions.add(toolWasteLog);
        toolOptions.add(toolManPower);

        // If the tool view shows an action label rather than an add-log title, nothing matches and
        // toolKey keeps whatever value it had before the call.
        for (Object tool : toolOptions) {
            ShareEntry shareEntry = (ShareEntry) tool;
            if (toolView.getText().toString().equals(LogLabels.getAddLogTitle(shareEntry.getType()))) {
                toolUrl = shareEntry.getLabel();
                toolKey = shareEntry.getType();
                break;
            }
        }
        // Reset so the next project change starts with an empty list instead of 28 entries.
        toolOptions = new ArrayList();
    }

    /**
     * Enabled buttons get the accent background with white text; disabled ones get the disabled
     * colors, so the look always follows the enabled state.
     */
    private void styleButton(Button button, boolean enabled) {
        button.setEnabled(enabled);
        if (enabled) {
            button.setBackgroundResource(Colors.accent);
            button.setTextColor(getApplicationContext().getResources().getColor(android.R.color.white));
        } else {
            button.setBackgroundResource(Colors.disabledBackground);
            button.setTextColor(getApplicationContext().getResources().getColor(Colors.disabledText));
        }
    }

    /**
     * Clears the pending flag first so onBackPressed does not set the 240 result for a plain back
     * tap.
     */
    private void onBackClicked(View v) {
        resultPending = false;
        onBackPressed();

    }

    /**
     * Request code 143 is matched in onActivityResult; the server flags read from the intent
     * bundle are passed to the settings screen.
     */
    private void onSettingsClicked(View v) {
        startActivityForResult(GenericSettingsActivity.createIntent(getBaseContext(), serverSerialKey, serverIsSolstice, serverIsEcUser, isValidApi), 143);
    }

    /**
     * Opens the hub picker; the choice comes back through onOptionSelected.
     */
    private void onToolListClicked(View v) {
        if (tools != null && tools.size() > 0) {
            ShareModalFragment fragment = ShareModalFragment.newInstanceFromList(tools, this);
            fragment.show(getSupportFragmentManager(), "ListDialog");
        } else {
            showToast(this, "Something went wrong");
        }
    }

    /**
     * Opens the project picker; the choice comes back through onFolderSelected.
     */
    private void onProjectListClicked(View v) {
        if (projects != null && projects.size() > 0) {
            ShareModalFragment fragment = ShareModalFragment.newInstanceFromArrayList(projects, this);
            fragment.show(getSupportFragmentManager(), "ListDialog");
        } else {
            showToast(this, "Something went wrong");
        }
    }

    /**
     * Tapping the tool view opens the tool list for the selected project, seeded with the current
     * source text; the choice arrives in onItemSelected.
     */
    private void onSourceClicked(View v) {
        if (this.selectedProject != null) {
            ShareModalFragment fragment = ShareModalFragment.newInstanceForShare(this.selectedProject, this, sourceView.getText().toString());
            fragment.show(getSupportFragmentManager(), "ListDialog");
        } else
            showToast(this, "Please choose a project");
    }

    /**
     * The date dialog is titled after the chosen tool, so it needs a tool first; this activity
     * also receives the date and time changes and the confirm callback.
     */
    private void onDueDateClicked(View v) {
        if (toolKey != null && !toolKey.equals("")) {
            DateTimeDialogFragment fragment = DateTimeDialogFragment.newInstance(this, this, this, LogLabels.getAddLogTitle(toolKey));
            fragment.show(getSupportFragmentManager(), "DateTimeDialog");
        } else
            showToast(this, "Please choose a tool");
    }

    private void onRefreshClicked(View v) {
        presenter.fetchProject(AccountHolder.getAccount().getStore().getRefreshUrl());
    }

    /**
     * Reads both fields at tap time; the due date sent is the presenter's formatted calendar,
     * which is set in onDateChanged.
     */
    private void onSubmitClicked(View v) {
        String subject = subjectInput.getText().toString();
        String message = messageInput.getText().toString();

        if (validateForm(subject, message)) {
            // The loading dialog stays up until the presenter reports back; showError dismisses it
            // on failure.
            LoadingDialog.Companion.show(this, loadingText, false);

            presenter.createIssue(subject,
                    message,
                    selectedProject,
                    presenter.formatCalendarDate(),
                    toolKey,
                    sourceId,
                    sourceName,
                    sourceType);
        }
    }

    /**
     * Handles the projects response for a chosen hub: it replaces the project list, picks a
     * default project and the photos tool through clearItems, and then refills the form.
     */
    private void handleToolsResponse(ToolInfo toolInfo, ApiResult response) {
        JSONObject jsData = (JSONObject) response.getData();
        projects = (ArrayList) parseProjects(jsData);
        clearItems();
        reloadList();
        toolSelectorView.setText(toolInfo.getName());
        // Dismisses the shared picker only while it is attached to a fragment manager, since the
        // response can arrive after the dialog has closed.
        if (ShareModalFragment.getInstance().getFragmentManager() != null)
            ShareModalFragment.getInstance().dismiss();
        progressBar.setVisibility(View.GONE);
        Log.e("AutoDesk Pro", "" + projects);
    }

    /**
     * Clears the selected flag on every project so a reopened picker shows no stale highlight.
     */
    private void unselectAllProjects() {
        for (int i = 0; i <= projects.size() - 1; i++) {
            if (((Project) projects.get(i)).isSelected()) {
                ((Project) projects.get(i)).setSelected(false);
            }
        }
    }


    /**
     * Each JSON key becomes a project built together with its string value, in the order the key
     * iterator returns them.
     */
    private static List parseProjects(JSONObject response) {
        List list = new ArrayList();
        Project Project;
        try {
            Iterator<?> keys = response.keys();
            while (keys.hasNext()) {
                String key = (String) keys.next();
                Project = new Project(key, response.getString(key));
                list.add(Project);
            }
        } catch (Exception e) {
            Log.e("Crash", e.getLocalizedMessage());
        }
        return list;
    }

    @Override
    public void bindViews() {
        settingsIcon = (ImageView) findViewById(ResourceIds.settingsIcon);
        backButton = (ImageView) findViewById(ResourceIds.backButton);
        thumbnail = (ImageView) findViewById(ResourceIds.thumbnail);
        messageInput = (EditText) findViewById(ResourceIds.messageInput);
        messageLabel = (TextView) findViewById(ResourceIds.messageLabel);
        subjectInput = (EditText) findViewById(ResourceIds.subjectInput);
        subjectLabel = (TextView) findViewById(ResourceIds.subjectLabel);
        submitButton = (Button) findViewById(ResourceIds.submitButton);
        refreshButton = (ImageView) findViewById(ResourceIds.refreshButton);
        dueDateView = (TextView) findViewById(ResourceIds.dueDateText);
        toolView = (TextView) findViewById(ResourceIds.toolText);
        projectView = (TextView) findViewById(ResourceIds.projectText);
        sourceView = (TextView) findViewById(ResourceIds.sourceText);
        toolSelectorView = (TextView) findViewById(ResourceIds.toolSelectorText);
        extraLabel = (TextView) findViewById(ResourceIds.extraLabel);
        frameContainer = (FrameLayout) findViewById(ResourceIds.frameContainer);
        progressBar = (ProgressBar) findViewById(ResourceIds.progressBar);
        dateTypeLabel = (TextView) findViewById(ResourceIds.dateTypeLabel);
    }

    @Override
    public void showProgress() {

    }

    public void setSubmitText(String text) {
        submitButton.setText(text);
    }

    /**
     * Overrides a label only when LogLabels has text for the current tool; otherwise the label
     * keeps its previous text.
     */
    public void updateLabels() {

        String subject = LogLabels.getSubjectLabel(toolKey);
        String description = LogLabels.getDetailLabel(toolKey);

        if (LogLabels.hasText(subject))
            subjectLabel.setText(subject);
        if (LogLabels.hasText(description))
            messageLabel.setText(description);

    }

    public void setSourceText(String text) {
        sourceView.setText(text);
    }

    /**
     * Builds a throwaway WebView to clear the cache and history, then removes all cookies rather
     * than only those for the given URL, and flushes the cookie store to disk.
     */
    public void clearWebCookies(Context context, String url) {
        WebView webView = new WebView(context);
        CookieManager cookieManager;
        {
            webView.clearCache(true);
            webView.clearHistory();
            cookieManager = CookieManager.getInstance();
        }
        cookieManager.getCookie(url);
        CookieManager.getInstance().removeAllCookies(null);
        CookieManager.getInstance().flush();
    }

    /**
     * Resets the due date and time to now, then selects the first real project and defaults the
     * tool to photos.
     */
    @Override
    public void clearItems() {
        dueDateTime = presenter.currentDate() + " " + presenter.currentTime();
        dueDate = presenter.currentDate();
        dueTime = presenter.currentTime();
        if (projects.size() > 0) {
            // a leading header entry is skipped
            if (!((Project) projects.get(0)).isHeader())
                selectedProject = (Project) projects.get(0);
            else
                selectedProject = (Project) projects.get(1);

            // The photos tool is the default after each reset, so a fresh list always starts with
            // a valid toolKey.
            toolUrl = selectedProject.getPhotosUrl();
            toolKey = "photos";
            unselectAllProjects();
        }
    }

    public ArrayList getTools() {
        return this.tools;
    }

    /**
     * Cancelling the prompt dialog puts the form back to its defaults.
     */
    @Override
    public void onCancel(String tag) {
        switch (tag) {
            case "PromptDialog":
                clearItems();
                reloadList();
                break;
        }
    }

    /**
     * Fetches the projects of the chosen hub. The projects URL template gets the access token
     * appended, then its placeholder is replaced by the hub id.
     */
    @Override
    public void onOptionSelected(ToolInfo toolInfo) {
        selectedTool = toolInfo;
        String url = AccountHolder.getAccount().getStore().getProjectsUrl();
        String newUrl = url + "&AccessToken=" + presenter.getAccessToken();

        progressBar.setVisibility(View.VISIBLE);

        // For example, a template ending in "?hub=%1%" with id "42" becomes
        // "...?hub=42&AccessToken=<token>".
        newUrl = newUrl.replace("%1%", toolInfo.getId());

        // The request runs on the io scheduler and its result is handled on the ui scheduler. The
        // subscription goes into disposables so onDestroy can drop it; an error hides the
        // progress bar and shows a message.
        c_2 disposable = apiClient
                .post(ApiService.Request.forUrl(newUrl))
                .D(SchedulerProvider.io())
                .v(SchedulerProvider.ui())
                .B(response -> handleToolsResponse(toolInfo, (ApiResult) response), error -> {
                    progressBar.setVisibility(View.GONE);
                    showToast(this, "Something went wrong");
                });

        disposables.e(disposable);
    }

    @Override
    public void onItemSelected(ShareEntry shareEntry) {
        // Picking a different tool clears any chosen due date, since the date dialog title and
        // meaning depend on the tool; picking the same tool again keeps it.
        if (!toolKey.equals(shareEntry.getType())) {
            dueDateView.setText("");
            dueDate = "";
            dueTime = "";
            dueDateTime = "";
        }
        toolKey = shareEntry.getType();
        toolUrl = shareEntry.getLabel();

        updateLabels();
        // Sources whose name contains the fixed marker string show the tool's action label instead
        // of its add-log title.
        if (sourceView.getText().toString().contains("PlanGrid"))
            toolView.setText(LogLabels.getActionLabel(toolKey));
        else
            toolView.setText(LogLabels.getAddLogTitle(toolKey));

        toolView.setBackgroundResource(Drawables.fieldNormal);

        // Only tools whose title mentions Observation or RFI are labeled with a due date; every
        // other tool gets a plain "Date" label.
        if (toolView.getText().toString().contains("Observation") || toolView.getText().toString().contains("RFI"))
            dateTypeLabel.setText("Due Date");
        else
            dateTypeLabel.setText("Date");

        ShareModalFragment.getInstance().dismiss();
    }

    @Override
    public void showError(Throwable error) {
        showToast(this, "Something went wrong");
        LoadingDialog.Companion.dismiss();
        Log.e("Share", error.getLocalizedMessage());
    }

    /**
     * Stores the source identity that onSubmitClicked forwards unchanged to createIssue.
     */
    public void setSourceInfo(String id, String name, String type) {
        sourceId = id;
        sourceName = name;
        sourceType = type;
    }

    public void showToast(Context context, String msg) {
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }

    @Override
    public ApiService getApi() {
        return apiClient;
    }

    /**
     * For the prompt dialog, confirming opens the current tool URL in an external viewer. For the
     * date dialog, it shows the combined date and time set by the picker callbacks.
     */
    @Override
    public void onConfirm(String tag) {
        switch (tag) {
            case "PromptDialog":
                Uri share = Uri.parse(toolUrl);
                startActivity(new Intent(Intent.ACTION_VIEW, share));
                break;

            case "DateTimeDialog":
                // dueTime may be empty after a tool change when no time was picked, which leaves a
                // trailing space in the text.
                String dateTime = dueDate + " " + dueTime;
                dueDateView.setText(dateTime);
                dueDateView.setBackgroundResource(Drawables.fieldNormal);
                break;
        }
    }

    /**
     * Refills the form from the current state. The message defaults to a camera and capture-time
     * line, and the subject names the current user.
     */
    @Override
    public void reloadList() {
        dueDateView.setText(dueDateTime);
        toolView.setText(LogLabels.getAddLogTitle(toolKey));
        String subject = "Image from " + imageInfo.getCameraName() + " " + imageInfo.getCaptureTime();
        String details = "\nTemp: " + temperature + ", RH: " + humidity + ", Dew Point: " + dewPoint;

        // Concatenating a null value writes "null", so one missing weather reading drops the whole
        // weather line. For example, a temperature of 21 with no humidity gives "RH: null", so the
        // line is not added.
        if (!details.contains("null")) {
            subject += details;
        }

        messageInput.setText(subject);
        String authorName = userAccount.getName();
        String text = "Image from " + authorName;
        if (authorName != null)
            subjectInput.setText(text);

        subjectLabel.setText("Subject");
        messageLabel.setText("Message");

        if (selectedProject != null)
            projectView.setText(selectedProject.getName());
    }

    /**
     * A different project, compared by reference, clears the tool choice. updateToolsFromProject
     * can then restore it from the tool view text, using the new project's URL.
     */
    @Override
    public void onFolderSelected(Project Project) {
        if (selectedProject != Project) {
            toolUrl = "";
            toolKey = "";
        }
        updateToolsFromProject(Project);
        selectedProject = Project;
        projectView.setText(selectedProject.getName());
        projectView.setBackgroundResource(Drawables.fieldNormal);
        ShareModalFragment.getInstance().dismiss();

    }

    /**
     * Request 143 with result 1432 means the settings changed, so this screen closes at once and
     * reports the change.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == 143 && resultCode == 1432) {
            finishActivity(143);
            settingsChanged = true;
            onBackPressed();
        }
    }

    /**
     * The results are set in sequence, so if both flags are true, 240 replaces 1432.
     */
    @Override
    public void onBackPressed() {
        if (settingsChanged)
            setResult(1432, new Intent());
        if (resultPending) {
            setResult(240, new Intent());
        }
        super.onBackPressed();
    }

    /**
     * The view is attached to the presenter before reload so the presenter's callbacks have a
     * target.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.activitySubmission);
        presenter.attachView(this);

        com.bumptech.glide.b_2.v(this)
                .w(imageInfo.getImageUrl())
                .b0(Drawables.imagePlaceholder)
                .K0(c8.c_2.h())
                .f(u7.a_2.a)
                .B0(thumbnail);
        presenter.reload();
    }

    /**
     * Builds today's calendar with the picked year, month and day; DatePicker months are
     * zero-based, which matches Calendar.MONTH.
     */
    @Override
    public void onDateChanged(DatePicker view, int year, int month, int dayOfMonth) {

        Calendar cal = Calendar.getInstance();
        cal.set(Calendar.YEAR, year);
        cal.set(Calendar.MONTH, month);
        cal.set(Calendar.DATE, dayOfMonth);

        // The formatted date is what onConfirm shows, while the calendar stored in the presenter
        // is what gets submitted.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("MMM dd, yyyy");
        dueDate = simpleDateFormat.format(cal.getTime());

        presenter.setCalendar(cal);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        presenter.dispose();
        disposables.f();
    }

    /**
     * The time is only formatted for display and is not written into the presenter's calendar. For
     * example, hour 14 and minute 5 give "2:05 PM".
     */
    @Override
    public void onTimeChanged(TimePicker view, int hourOfDay, int minute) {
        // Set the time of the day in the Calendar instance
        Calendar cal = Calendar.getInstance();
        cal.set(Calendar.HOUR_OF_DAY, hourOfDay);
        cal.set(Calendar.MINUTE, minute);

        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("h:mm a");
        String time = simpleDateFormat.format(cal.getTime());
        dueTime = time;

    }

    /**
     * Reads the intent extras. The server flags and weather readings come from an optional bundle,
     * while the response JSON and image info come from top-level extras.
     */
    @Override
    public void initViews() {
        Intent intent = getIntent();
        Bundle bundle = intent.getBundleExtra("bundle");
        if (null != bundle) {
            serverIsSolstice = bundle.getBoolean("server_is_solstice");
            serverIsEcUser = bundle.getBoolean("server_is_ecuser");
            isValidApi = bundle.getBoolean("is_valid_api");
            serverSerialKey = bundle.getString("server_serial_key");
            temperature = bundle.getString("temp_key");
            humidity = bundle.getString("relative_humidity_key");
            dewPoint = bundle.getString("dew_point_key");
        }

        String responseJson = intent.getStringExtra("json_data_key");
        imageInfo = intent.getParcelableExtra("image_info_key");

        presenter.setResponseJson(responseJson);
        presenter.setFilter(imageInfo);

        // Only the hub-based subclass starts with a hub list, and its projects arrive later
        // through onOptionSelected; every other subclass loads its projects directly.
        if (this instanceof AutoDeskSubmissionAct)
            tools = presenter.loadHubs();
        else
            projects = presenter.loadProjects();

        userAccount = AccountHolder.getAccount();
    }

    /**
     * Wires the click handlers and the text watchers; it must run after bindViews, since every
     * target view is read from the bound fields.
     */
    @Override
    public void loadData() {

        //events & actions
        backButton.setOnClickListener(this::onBackClicked);
        settingsIcon.setOnClickListener(this::onSettingsClicked);
        messageInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Each watcher enables the submit button based only on its own field, so text in
                // either field enables it; validateForm still catches the other field being empty.
                if (s.length() > 0) {
                    messageInput.setBackgroundResource(Drawables.fieldNormal);
                    messageLabel.setTextColor(getApplicationContext().getResources().getColor(Colors.accent));
                    styleButton(submitButton, true);
                } else {
                    styleButton(submitButton, false);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        subjectInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s.length() > 0) {
                    subjectInput.setBackgroundResource(Drawables.fieldNormal);
                    subjectLabel.setTextColor(getApplicationContext().getResources().getColor(Colors.accent));
                    styleButton(submitButton, true);
                } else
                    styleButton(submitButton, false);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        toolSelectorView.setOnClickListener(this::onToolListClicked);
        projectView.setOnClickListener(this::onProjectListClicked);
        toolView.setOnClickListener(this::onSourceClicked);
        dueDateView.setOnClickListener(this::onDueDateClicked);
        refreshButton.setOnClickListener(this::onRefreshClicked);
        submitButton.setOnClickListener(this::onSubmitClicked);

    }

}
