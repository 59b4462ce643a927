/*
 * One version's information: its code and name, the update notice text and the download address.
 * The installed version and the newest version on the server each have one.
 */
package notice;

public final class TextItem {
    public int versionCode;
    public String versionName = "";
    public String text = "";
    public String downloadUrl = "";

    public TextItem() {
    }

    public TextItem(int versionCode, String versionName) {
        this.versionCode = versionCode;
        this.versionName = versionName;
    }
}
