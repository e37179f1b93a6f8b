package photo.music.ringtone.withcall.theme.callerid.Model;

import java.util.ArrayList;

/**
 * One listed app of the exit screen: its name, package name and icon URL.
 */
public class AppItem {
    /**
     * The list last handed to setAppList; the exit screen hands it the list it is filling.
     */
    static ArrayList appList;

    private String appName;
    private String packageName;
    private String iconUrl;

    public static void setAppList(ArrayList list) {
        appList = list;
    }

    public String getAppName() {
        return appName;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    public String getPackageName() {
        return packageName;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public void setAppIcon(String iconUrl) {
        this.iconUrl = iconUrl;
    }
}
