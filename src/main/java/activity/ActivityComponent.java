package activity;

import common.ActivityHost;
import project.ProjectComponent;
import sync.SyncManager;
import users.UserComponent;
import users.UserModule;

/**
 * Component of one activity.
 */
public interface ActivityComponent {
    ActivityHost activityHost();

    UserComponent userComponent(UserModule userModule);

    SyncManager syncManager();

    ProjectComponent projectComponent();
}
