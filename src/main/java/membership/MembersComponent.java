package membership;

import members.MembersPresenter;

/**
 * Component of a project's members.
 */
public interface MembersComponent {
    MembersPresenter membersPresenter();
}
