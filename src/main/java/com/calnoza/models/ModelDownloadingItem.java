/*
 * Describes one download: a file type code, a URL and a file name. The constructor sets them and
 * getters read them; there are no setters, but code in the same package can still write the
 * fields.
 */
package com.calnoza.models;

public class ModelDownloadingItem {

    public ModelDownloadingItem(int fileType, String downloadUrl, String downloadFileName) {
        this.fileType = fileType;
        this.downloadUrl = downloadUrl;
        this.downloadFileName = downloadFileName;
    }

    String downloadUrl, downloadFileName;
    int fileType;

    public String getDownloadUrl() {
        return downloadUrl;
    }

    public String getDownloadFileName() {
        return downloadFileName;
    }

    public int getFileType() {
        return fileType;
    }
}
