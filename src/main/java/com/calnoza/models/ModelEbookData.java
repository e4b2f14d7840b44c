/*
 * Describes one ebook chapter entry: its own id, the owning pdf_id and pdf_name, a chapter string
 * and title, and a file name, each read through a getter.
 */
package com.calnoza.models;

public class ModelEbookData {
    int id;
    int pdf_id;
    String chapter;
    String chapter_title;
    String file_name;
    String pdf_name;

    public int getPdf_id() {
        return pdf_id;
    }

    public String getFile_name() {
        return file_name;
    }

    public String getChapter_title() {
        return chapter_title;
    }

    public String getChapter() {
        return chapter;
    }

    public int getId() {
        return id;
    }

    public String getPdf_name() {
        return pdf_name;
    }
}
