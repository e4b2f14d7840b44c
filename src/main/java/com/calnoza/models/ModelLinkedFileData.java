/*
 * Describes one file linked to a library item: a numeric file_id plus name, code, path, title,
 * subtitle, type and thumbnail strings, each exposed by a getter with no setters.
 */
package com.calnoza.models;

public class ModelLinkedFileData {

    int file_id;
    String file_name, file_code, file_path, file_title, file_type, file_sub_title, file_thumb;

    public int getFile_id() {
        return file_id;
    }

    public String getFile_thumb() {
        return file_thumb;
    }

    public String getFile_type() {
        return file_type;
    }

    public String getFile_code() {
        return file_code;
    }

    public String getFile_name() {
        return file_name;
    }

    public String getFile_path() {
        return file_path;
    }

    public String getFile_title() {
        return file_title;
    }

    public String getFile_sub_title() {
        return file_sub_title;
    }
}
