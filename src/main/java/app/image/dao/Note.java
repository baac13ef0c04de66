/*
 * A note record whose local id, remote id, target local id and flagged state are fixed at
 * construction, while title, description and the selected flag can change later. Before title or
 * description is assigned, in the constructor and in both setters, it is passed to o_2.f with a
 * label, so every path that stores them goes through that call. remoteId and targetLocalId are
 * boxed Integer values and may be null. The nested Companion holds no state.
 */
package app.image.dao;

import jo.g_2;
import jo.o_2;

public class Note {

    /**
     * Built once, through the public Companion constructor, with a null g_2 argument.
     */
    public static final Companion Companion = new Companion((g_2)null);
    public static final int LIMIT = 8;
    private final int localId;
    private final Integer remoteId;
    private String title;
    private String description;
    private final Integer targetLocalId;
    private final boolean flagged;
    private boolean selected;

    public final Integer getTargetLocalId() {
        return this.targetLocalId;
    }

    public final String getDescription() {
        return this.description;
    }

    public final boolean isSelected() {
        return this.selected;
    }

    public final int getLocalId() {
        return this.localId;
    }

    public final Integer getRemoteId() {
        return this.remoteId;
    }

    public final String getTitle() {
        return this.title;
    }

    public final boolean isFlagged() {
        return this.flagged;
    }

    public final void setDescription(String description) {
        // The label passed here differs from the one the constructor passes for the same field.
        o_2.f(description, "<set-?>");
        this.description = description;
    }

    public final void setSelected(boolean selected) {
        this.selected = selected;
    }

    public final void setTitle(String title) {
        o_2.f(title, "<set-?>");
        this.title = title;
    }

    public Note(int localId, Integer remoteId, String title, String description, Integer targetLocalId, boolean flagged, boolean selected) {
        super();
        o_2.f(title, "title");
        o_2.f(description, "description");
        this.localId = localId;
        this.remoteId = remoteId;
        this.title = title;
        this.description = description;
        this.targetLocalId = targetLocalId;
        this.flagged = flagged;
        this.selected = selected;
    }

    public static final class Companion {
        /**
         * Ignores its g_2 argument and delegates to the private no-argument constructor.
         */
        public Companion(g_2 marker) {
            this();
        }

        private Companion() {
        }

    }
}
