/*
 * Pairs a marker id with a theta id as one stored link; rowId starts at 0, which
 * ThetaMarkerDaoImpl's insert binds as NULL, and is set on reads.
 */
package app.image.dao;

public class StoredEntry {
    private String markerId;
    private String thetaId;
    private int rowId;

    public StoredEntry(String markerId, String thetaId) {
        this.markerId = markerId;
        this.thetaId = thetaId;
    }

    public String getMarkerId() {
        return markerId;
    }

    public int getRowId() {
        return rowId;
    }

    public String getThetaId() {
        return thetaId;
    }

    public void setRowId(int rowId) {
        this.rowId = rowId;
    }
}
