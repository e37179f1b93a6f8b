package photo.music.ringtone.withcall.theme.callerid.Model;

/**
 * One audio file of the ringtone list: its path and whether its row is checked.
 */
public class AudioFile {
    private String path;
    private boolean selected;

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
