/*
 * Turns a stored login JSON response into hub and project lists and sends issue and project
 * requests through the view's ApiService. The view given to attachView is needed by every network
 * and callback path, so attachView must run first. setResponseJson must come before loadHubs or
 * loadProjects, and one of those must run before createIssue, because they are the only places
 * that set the access token. Requests run on the io scheduler, and their subscriptions go into one
 * DisposableBag that dispose clears. The calendar field c is shared by currentDate, getCalendar,
 * setCalendar and formatCalendarDate.
 */
package app.projects;

import android.util.Log;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.session.AccountHolder;
import app.api.ApiResult;
import app.api.ApiService;
import callback.Consumer;
import io.reactivex.disposables.Disposable;
import disposable.DisposableBag;
import app.share2.ImageInfo;
import app.share2.Project;
import app.share2.ToolInfo;
import request.RequestFactory;
import rx.ErrorHandler;
import rx.Schedulers;
import scheduler.MainScheduler;

public class ProjectPresenterImpl implements ProjectPresenter {

	/**
	 * Set by attachView; stays null until then.
	 */
	public ProjectView view;
	/**
	 * Taken from the "access_token" field each time loadHubs or loadProjects parses the response.
	 */
	private String accessToken;
	/**
	 * Holds the subscriptions from createIssue and fetchProject so dispose can clear them
	 * together.
	 */
	public DisposableBag disposables = new DisposableBag();
	/**
	 * Starting values for the payload that createIssue builds.
	 */
	private ImageInfo filter;
	/**
	 * Set by currentDate or setCalendar; formatCalendarDate needs it to be non-null.
	 */
	Calendar c;
	private String responseJson;

	/**
	 * Success callback for createIssue; the cast matches the ApiResult type the view expects.
	 */
	private void deliverResult(Object result) {
		view.showResult((ApiResult) result);
	}

	private void deliverError(Object error) {
		view.showError((Throwable) error);
	}

	/**
	 * Maps each key of the hubs object to a ToolInfo holding the key and its string value, e.g.
	 * {"h1":"Main"} gives ToolInfo("h1","Main").
	 */
	private ArrayList parseHubs(JSONObject joHubs){

		Iterator<String> keys = joHubs.keys();
		ArrayList toolarr = new ArrayList();
		while (keys.hasNext()) {
			String key = keys.next();
			ToolInfo tool = null;
			try {
				tool = new ToolInfo(key,joHubs.getString(key));
			} catch (JSONException e) {
				e.printStackTrace();
			}
			toolarr.add(tool);
		}

		return toolarr;
	}

	/**
	 * Adds one Project per array element to the given list, for responses that have no companies.
	 * If "name" is missing, getString throws before any other field is read, so the project is
	 * still added with every field empty.
	 */
	private void parseProjects(JSONArray joProjects, ArrayList projects) throws JSONException {

		// optString returns "" for a missing key, so only the "name" lookup can throw inside the
		// try block.
		for (int i = 0; i < joProjects.length(); i++) {

			JSONObject joProject = joProjects.getJSONObject(i);
			String name = "";
			String guid = "";
			String observation = "";
			String rfi = "";
			String change_event = "";
			String weather = "";
			String inspection = "";
			String safety = "";
			String accident = "";
			String equipment = "";
			String rfi_draft = "";
			String photos = "";
			String task = "";

			try{
				name = joProject.getString("name");
				guid = joProject.optString("id");

				// fall back to "uid" when the project has no "id"
				if (guid.equals("")) {
					guid = joProject.optString("uid");
				}

				observation = joProject.optString("observation");
				rfi = joProject.optString("rfi");
				change_event = joProject.optString("change_event");
				weather = joProject.optString("weather");
				inspection = joProject.optString("inspection");
				safety = joProject.optString("safety");
				accident = joProject.optString("accident");
				equipment = joProject.optString("equipment");
				rfi_draft = joProject.optString("rfi_draft");
				photos = joProject.optString("photos");
				task = joProject.optString("task");

			}catch(Exception ex){
				ex.printStackTrace();
			}
			// Unlike the company path in loadProjects, waste, note, delivery and manpower are not
			// set here.
			Project project = new Project();
			project.setName(name);
			project.setId(guid);
			project.setObservation(observation);
			project.setRfi(rfi);
			project.setChangeEvent(change_event);
			project.setWeather(weather);
			project.setInspection(inspection);
			project.setSafety(safety);
			project.setAccident(accident);
			project.setEquipment(equipment);
			project.setRfiDraft(rfi_draft);
			project.setPhotos(photos);
			project.setTask(task);
			projects.add(project);
		}
	}

	@Override
	public void dispose() {
		disposables.clear();
	}

	@Override
	public void attachView(ProjectView view) {
		this.view = view;
		// The view is stored before these calls so that callbacks they trigger can already reach
		// this presenter.
		view.initViews();
		view.showProgress();
		view.loadData();
	}

	@Override
	public void createIssue(String hubid, String title ,Project project, String status, String date, String time, String type, String extendedType){
		// With no token, because neither loadHubs nor loadProjects has run, the call returns
		// without sending anything.
		String tToken = getAccessToken();
		if(tToken == null){
			return;
		}
		ApiService api = view.getApi();
		// extendedType selects the request through RequestFactory, and the payload builder starts
		// from the filter set by setFilter. The request runs on the io scheduler and its result or
		// error comes back on the main scheduler.
		Disposable disposable = api.send(RequestFactory
				.create(api, extendedType)
				.withPayload(ImageInfo.Builder.from(filter)
						.setTitle(title)
						.setHubId(hubid)
						.setToken(tToken)
						.setTime(time)
						.setProjectId(project.getId())
						.setUserId(AccountHolder.getAccount().getUserId())
						.setType(type)
						.setStatus(status)
						.setDate(date)
						.build()))
				.observeOn(MainScheduler.get())
				.subscribeOn(Schedulers.io())
				.subscribe(this::deliverResult, this::deliverError);

		disposables.add(disposable);

	}

	@Override
	public String currentDate() {
		// Also stores the calendar in c, so a later formatCalendarDate formats the same instant as
		// yyyy-MM-dd.
		Calendar date = Calendar.getInstance();
		c = date;
		// Gives an abbreviated month, a two-digit day and a four-digit year.
		SimpleDateFormat dateFormat = new SimpleDateFormat("MMM dd, yyyy");
		String due_date = dateFormat.format(date.getTime());
		return due_date;
	}

	@Override
	public void setFilter(ImageInfo filter) {
		this.filter = filter;
	}

	@Override
	public String getAccessToken(){
		return accessToken;
	}

	@Override
	public Calendar getCalendar(){
		return c;
	}

	@Override
	public void setCalendar(Calendar cal){
		c = cal;
	}

	@Override
	public ArrayList loadHubs(){

		// If parsing fails anywhere, the empty list is returned, because toolarr is replaced only
		// after parseHubs completes.
		ArrayList toolarr = new ArrayList();
		try {
			JSONObject mainobj = new JSONObject(responseJson);
			// The token is stored before the hubs are read, so it is kept even if the "user" or
			// "hubs" lookups then fail.
			accessToken = mainobj.getString("access_token");
			JSONObject userobj = mainobj.getJSONObject("user");
			JSONObject joHubs = userobj.getJSONObject("hubs");
			toolarr = parseHubs(joHubs);
			Log.e("hub", joHubs.toString());
		}catch(Exception ex){
			ex.printStackTrace();
		}
		return toolarr;
	}

	@Override
	public void reload(){

		// The view's items are cleared first, then the list is reloaded.
		view.clearItems();
		view.reloadList();
	}

	/**
	 * Builds a flat list. With companies present, each company gives a header Project followed by
	 * its projects: a company X with projects p1 and p2 gives [X, p1, p2]. Any exception outside
	 * the per-project try, such as a company missing name, home or projects, ends parsing and
	 * returns the entries collected so far.
	 */
	@Override
	public ArrayList loadProjects(){

		ArrayList projectarr = new ArrayList();
		JSONObject mainobj = null;
		try {
			mainobj = new JSONObject(responseJson);
			accessToken = mainobj.getString("access_token");
			JSONObject userobj = mainobj.getJSONObject("user");
			JSONArray joCompanies = userobj.optJSONArray("companies");
			// A missing or empty "companies" array falls back to the user's own "projects" array.
			if(joCompanies != null && joCompanies.length() > 0) {
				for (int i = 0; i < joCompanies.length(); i++) {
					JSONObject joCompany = joCompanies.getJSONObject(i);
					int id = joCompany.optInt("id");
					boolean active = joCompany.optBoolean("is_active");
					String name = joCompany.getString("name");
					String home = joCompany.getString("home");
					JSONArray joProjects = joCompany.getJSONArray("projects");


					JSONObject joProject = null;
					// header entry for the company, followed by its projects
					Project nullproject = new Project();
					nullproject.setName(name);
					nullproject.setActive(true);
					projectarr.add(nullproject);
					for (int j = 0; j < joProjects.length(); j++) {
						joProject = joProjects.getJSONObject(j);
						String name_ = "";
						String guid_ = "";
						String observation_ = "";
						String rfi_ = "";
						String change_event_ = "";
						String weather_ = "";
						String inspection_ = "";
						String safety_ = "";
						String accident_ = "";
						String equipment_ = "";
						String rfi_draft_ = "";
						String photos_ = "";
						String task_ = "";
						String waste_ = "";
						String note_ = "";
						String delivery_ = "";
						String manpower_ = "";
						try {
							name_ = joProject.getString("name");
							// If "name" or "id" is missing, the remaining fields stay empty, but
							// the project is still added.
							guid_ = joProject.getString("id");

							observation_ = joProject.optString("observation");
							rfi_ = joProject.optString("rfi");
							change_event_ = joProject.optString("change_event");
							weather_ = joProject.optString("weather");
							inspection_ = joProject.optString("inspection");
							safety_ = joProject.optString("safety");
							accident_ = joProject.optString("accident");
							equipment_ = joProject.optString("equipment");
							rfi_draft_ = joProject.optString("rfi_draft");
							photos_ = joProject.optString("photos");
							task_ = joProject.optString("task");
							waste_ = joProject.optString("waste");
							note_ = joProject.optString("note");
							delivery_ = joProject.optString("delivery");
							manpower_ = joProject.optString("manpower");

						} catch (Exception ex) {
							ex.printStackTrace();
						}
						Project project = new Project();
						project.setName(name_);
						project.setId(guid_);
						project.setObservation(observation_);
						project.setRfi(rfi_);
						project.setChangeEvent(change_event_);
						project.setWeather(weather_);
						project.setInspection(inspection_);
						project.setSafety(safety_);
						project.setAccident(accident_);
						project.setEquipment(equipment_);
						project.setRfiDraft(rfi_draft_);
						project.setPhotos(photos_);
						project.setTask(task_);
						project.setDelivery(delivery_);
						project.setManpower(manpower_);
						project.setNote(note_);
						project.setWaste(waste_);
						projectarr.add(project);
					}
				}
			}else{
				JSONArray joProjects = userobj.getJSONArray("projects");
				parseProjects(joProjects, projectarr);
			}
		}catch(Exception ex){
			ex.printStackTrace();
		}

		return projectarr;

	}

	@Override
	public void setResponseJson(String response){

		responseJson = response;
	}

	@Override
	public void fetchProject(String url) {
		// The session is refreshed before the fetch is built.
		AccountHolder.getAccount().getSession().refresh();
		ApiService api = view.getApi();
		Disposable disposable = api.fetch(ApiService.Request.forUrl(url))
				.subscribeOn(Schedulers.io())
				.observeOn(Schedulers.main())
				.subscribe(new Consumer<ApiResult>() {
					@Override
					public void onResult(ApiResult result) {
						// Runs on the main scheduler.
						view.showDetails(result);
					}
				}, ErrorHandler
						.onErrorRun(new Runnable() {
							@Override
							public void run() {
								// On error the view only hides its progress indicator; the error
								// itself is not passed on.
								view.hideProgress();
							}
						}));
		disposables.add(disposable);
	}



	@Override
	public String currentTime(){
		// A 12-hour clock with minutes and an AM/PM marker.
		String format = "h:mm a";
		// This local shadows the field c, so unlike currentDate this method does not change the
		// shared calendar.
		Calendar c = Calendar.getInstance();
		Date time = c.getTime();
		SimpleDateFormat sdf = new SimpleDateFormat(format);
		return sdf.format(time);
	}


	@Override
	public String formatCalendarDate(){
		String format = "yyyy-MM-dd";
		SimpleDateFormat sdf = new SimpleDateFormat(format);
		// Throws NullPointerException if neither currentDate nor setCalendar has set c.
		return sdf.format(c.getTime());
	}
}
