package users;

import membership.MembersComponent;
import usersearch.UserSearchComponent;
import usersearch.UserSearchModule;

/**
 * Component of the users of one activity.
 */
public interface UserComponent {
    MembersComponent membersComponent();

    UserSearchComponent userSearchComponent(UserSearchModule userSearchModule);
}
