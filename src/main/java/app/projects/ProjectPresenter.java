/*
 * Declares the contract between the projects screen and its presenter: attaching and disposing,
 * parsing a stored login response into hubs and projects, sending issues and fetching project
 * details, and date, time and calendar helpers.
 */
package app.projects;

import java.util.ArrayList;
import java.util.Calendar;

import app.share2.ImageInfo;
import app.share2.Project;

public interface ProjectPresenter {

	void attachView(ProjectView view);
	void dispose();
	void createIssue(String hubid, String title ,Project project, String status, String date, String time, String type, String extendedType);
	ArrayList loadHubs();
	void reload();
	ArrayList loadProjects();
	void setFilter(ImageInfo filter);
	Calendar getCalendar();
	void setCalendar(Calendar cal);
	String getAccessToken();
	String currentDate();
	String currentTime();
	void setResponseJson(String response);
	String formatCalendarDate();
	void fetchProject(String url);


}
