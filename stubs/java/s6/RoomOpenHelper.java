package s6;

import androidx.room.DatabaseConfiguration;

/** Adapter: alias of androidx.room.RoomOpenHelper (Delegate and ValidationResult are the real ones). */
public class RoomOpenHelper extends androidx.room.RoomOpenHelper {
    public RoomOpenHelper(DatabaseConfiguration configuration, Delegate delegate, String identityHash, String legacyHash) {
        super(configuration, delegate, identityHash, legacyHash);
    }
}
