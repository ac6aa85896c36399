/*
 * A plain mutable record of one download: every field is set and read through its accessor pair
 * with no checks, so ints start at 0 and strings at null until a setter runs. Nothing here ties
 * progress, status or the version fields to each other; keeping them consistent is up to the code
 * that fills the record.
 */
package com.garvinix.models;

/**
 * One row of the downloads table. position is the row id, ID the download id.
 */
public class DownloadFile {

    private int position;
    /**
     * progress is an int with no enforced range; the class stores whatever value is set.
     */
    private int progress;
    private int ID;
    private String name;
    private String url;
    private String imageurl;
    private String appPath;
    private String status;
    private String packagename;
    /**
     * Both version values are held as text; nothing in this class parses or compares them.
     */
    private String version_code;
    private String version_name;

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public int getProgress() {
        return progress;
    }

    public void setProgress(int progress) {
        this.progress = progress;
    }

    public int getID() {
        return ID;
    }

    public void setID(int ID) {
        this.ID = ID;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getImageurl() {
        return imageurl;
    }

    public void setImageurl(String imageurl) {
        this.imageurl = imageurl;
    }

    public String getAppPath() {
        return appPath;
    }

    public void setAppPath(String appPath) {
        this.appPath = appPath;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getPackagename() {
        return packagename;
    }

    public void setPackagename(String packagename) {
        this.packagename = packagename;
    }

    public String getVersion_code() {
        return version_code;
    }

    public void setVersion_code(String version_code) {
        this.version_code = version_code;
    }

    public String getVersion_name() {
        return version_name;
    }

    public void setVersion_name(String version_name) {
        this.version_name = version_name;
    }
}
