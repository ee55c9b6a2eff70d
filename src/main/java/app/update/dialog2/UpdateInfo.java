/*
 * Holds the details of one available update, filled field by field through setters or in one step
 * from a received string map. The map constructor copies text fields as-is and parses update type,
 * file size and minimum version as ints. Force and timestamp are set only through setters. The
 * update dialog rewrites downloaded after checking for a saved file.
 */
package app.update.dialog2;

import com.mv.bl.StringDecoder;

import app.text.TextDecoder;

import java.util.HashMap;

public class UpdateInfo {
    private boolean downloaded;
    private boolean force;
    private String url;
    private String notes;
    private String fileName;
    private int fileSize;
    private int updateType;
    private String versionCode;
    private String checksum;
    private int minVersion;
    private long timestamp;

    /**
     * Leaves every string null and every number or flag at zero or false until setters fill them.
     */
    public UpdateInfo() {
    }

    /**
     * A null map keeps the defaults of the empty constructor. Missing keys fall back to defaults.
     * A present key holding a null or non-numeric value makes Integer.parseInt throw
     * NumberFormatException for the three int fields, aborting construction.
     */
    public UpdateInfo(HashMap<String, String> recvInfo) {
        if (recvInfo != null) {
            this.notes = getValue(recvInfo, TextDecoder.decode(new byte[]{}, 68), "");
            this.fileName = getValue(recvInfo, TextDecoder.decode(new byte[]{}, 58), "");
            this.url = getValue(recvInfo, TextDecoder.decode(new byte[]{}, 198), "");
            this.versionCode = getValue(recvInfo, TextDecoder.decode(new byte[]{}, 40), "");
            this.checksum = getValue(recvInfo, TextDecoder.decode(new byte[]{}, 107), "");
            this.updateType = Integer.parseInt(getValue(recvInfo, StringDecoder.decode(new byte[]{}, 131), TextDecoder.decode(new byte[]{}, 86)));
            this.fileSize = Integer.parseInt(getValue(recvInfo, StringDecoder.decode(new byte[]{}, 121), TextDecoder.decode(new byte[]{}, 94)));
            this.minVersion = Integer.parseInt(getValue(recvInfo, TextDecoder.decode(new byte[]{}, 190), StringDecoder.decode(new byte[]{}, 35)));
        }
    }

    /**
     * Tests containsKey instead of checking get for null, so a key mapped to null returns null
     * rather than the default.
     */
    private String getValue(HashMap<String, String> infos, String key, String defaultValue) {
        return infos.containsKey(key) ? infos.get(key) : defaultValue;
    }

    public void setVersionCode(String versionCode) {
        this.versionCode = versionCode;
    }

    public String getVersionCode() {
        return this.versionCode;
    }

    public int getFileSize() {
        return this.fileSize;
    }

    /**
     * False until set; the update dialog sets it from whether the stored download path still
     * points to an existing file.
     */
    public boolean getDownloaded() {
        return this.downloaded;
    }

    public void setFileSize(int fileSize) {
        this.fileSize = fileSize;
    }

    public void setDownloaded(boolean downloaded) {
        this.downloaded = downloaded;
    }

    public int getUpdateType() {
        return this.updateType;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public long getTimestamp() {
        return this.timestamp;
    }

    public void setForce(boolean _Force) {
        this.force = _Force;
    }

    public String getNotes() {
        return this.notes;
    }

    public void setChecksum(String checksum) {
        this.checksum = checksum;
    }

    /**
     * Read by the update dialog to choose between the forced and the optional download label when
     * no saved file exists.
     */
    public boolean getForce() {
        return this.force;
    }

    public void setMinVersion(int minVersion) {
        this.minVersion = minVersion;
    }

    public void setNotes(String notes) {
        this.notes = notes;
    }

    public String getUrl() {
        return this.url;
    }

    public String getFileName() {
        return this.fileName;
    }

    public void setUpdateType(int updateType) {
        this.updateType = updateType;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public int getMinVersion() {
        return this.minVersion;
    }

    public String getChecksum() {
        return this.checksum;
    }
}
