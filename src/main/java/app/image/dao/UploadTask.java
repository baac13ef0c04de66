/*
 * Progress record for a named task with start and end values; name and start stay fixed after
 * construction, end and progress can change, and progress starts at 0 with no bound to that range.
 */
package app.image.dao;

public class UploadTask {
    private int progress;
    private String name;
    private int start;
    private int end;

    public UploadTask(String name, int start, int end) {
        this.name = name;
        this.start = start;
        this.end = end;
    }

    public String getName() {
        return name;
    }

    public int getStart() {
        return start;
    }

    public int getProgress() {
        return progress;
    }

    public int getEnd() {
        return end;
    }

    public void setProgress(int progress) {
        this.progress = progress;
    }

    public void setEnd(int end) {
        this.end = end;
    }
}
