/*
 * Plain data holder with no logic: each field is filled through a setter and read back through a
 * getter.
 */
package photo.music.ringtone.withcall.theme.callerid.Model;

/**
 * One contact row: name, normalised number, contact id and photo URI.
 */
public class Contact {
    private String name;
    private String number;
    private String id;
    private String picture;
    /**
     * selected can be set here but has no getter in this class.
     */
    private boolean selected;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public String getId() {
        return id;
    }

    /**
     * setContactId writes the id field that getId returns.
     */
    public void setContactId(String id) {
        this.id = id;
    }

    public String getPicture() {
        return picture;
    }

    /**
     * setPhotoUri writes the picture field that getPicture returns.
     */
    public void setPhotoUri(String picture) {
        this.picture = picture;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
