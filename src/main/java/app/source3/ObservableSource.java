package app.source3;

import app.image.dao.JournalEntry;
import app.lookup2.RemoteLookup;
import vm.Single;

/**
 * The remote lookup that app/di2 binds: a note saved to the device's notes (smc.db), answering its row id.
 */
public class ObservableSource implements RemoteLookup {
    private final ValueSource notes;

    public ObservableSource(ValueSource notes) {
        this.notes = notes;
    }

    @Override public Single query(JournalEntry entry, boolean markSync) {
        return Single.r(() -> notes.load(entry, markSync));
    }
}
