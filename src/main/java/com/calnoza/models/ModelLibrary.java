/*
 * Serves as a single item type for many lists, carrying article fields such as pmid and
 * journal_title, PDF fields with linked files and ebook chapters, banners, and mini-library data.
 * Through sub_data an entry can hold further ModelLibrary entries, which makes the structure
 * recursive. Most getters return their field directly, and only chat_enable, cheatRepcode and
 * sub_data have setters. Unset int fields read 0 and object fields read null, with the one
 * exception of relevant_specialty_image.
 */
package com.calnoza.models;

import java.util.ArrayList;

public class ModelLibrary {

    String access_type, saved_date, date, db_name, journal_title, links;
    String author, title, filter, created, abstract_data, activated_date, speciality_albert, cv_color, speciality_image;
    String relevant_specialty;
    /**
     * Starting at an empty string means getRelevant_specialty_image returns "" rather than null
     * when the field is never filled.
     */
    String relevant_specialty_image = "";
    String product;
    String format,chat_enable,cheatRepcode;

    String tags, pdf_title, pdf_logo, file_type, pdf_sub_title, pdf_file, first_page_bg,
            SizeAlert, share_url, allow_share, request_date;
    /**
     * Each of these ints reads 0 when it is not set, so, for example, getPdf_id returning 0 cannot
     * be told apart from a missing value.
     */
    int pmid, saved, specialty_id, cv, searchable, pdf_id, rep_code;
    double filesize;

    /**
     * id is read through getNcbiId and library_id through getMiniLibraryId, so these getter names
     * do not match their field names.
     */
    int id,library_id;
    String bg_color,img_url;
    /**
     * Nested entries of the same type make this a tree. A mini library returns its children
     * through getMiniLibraryContent, and each child may have its own sub_data.
     */
    ArrayList<ModelLibrary> sub_data;
    ArrayList<ModelBannerData> banner_data;

    ArrayList<ModelLinkedFileData> linked_file_data;
    ArrayList<ModelEbookData> ebook_data;

    String pdf_thumb,likes,
            full_text_link;
    int counter, accuracy;
    int size_limit;

    public String getChat_enable() {
        return chat_enable;
    }

    /**
     * Together with setCheatRepcode and setMiniLibraryContent, this is one of only three setters,
     * so these are the only values callers can change after loading.
     */
    public void setChat_enable(String chat_enable) {
        this.chat_enable = chat_enable;
    }

    public String getCheatRepcode() {
        return cheatRepcode;
    }

    public void setCheatRepcode(String cheatRepcode) {
        this.cheatRepcode = cheatRepcode;
    }

    public String getProduct() {
        return product;
    }

    public String getFormat() {
        return format;
    }

    public String getFilter() {
        return filter;
    }



    /**
     * Returns the same list object as sub_data, not a copy, so adding to or removing from the
     * result changes this entry.
     */
    public ArrayList<ModelLibrary> getMiniLibraryContent() {
        return sub_data;
    }

    public int getMiniLibraryId() {
        return library_id;
    }

    /**
     * bg_color and img_url are exposed under mini-library names, by getMiniLibraryColor and
     * getMiniLibraryImgUrl.
     */
    public String getMiniLibraryColor() {
        return bg_color;
    }

    public String getMiniLibraryImgUrl() {
        return img_url;
    }

    public String getRequest_date() {
        return request_date;
    }

    public String getSpeciality_image() {
        return speciality_image;
    }

    public String getCv_color() {
        return cv_color;
    }

    public String getAbstract_data() {
        return abstract_data;
    }

    public int getRep_code() {
        return rep_code;
    }

    public String getActivated_date() {
        return activated_date;
    }

    public String getRelevant_specialty_image() {
        return relevant_specialty_image;
    }

    public int getPdf_id() {
        return pdf_id;
    }

    public String getPdf_title() {
        return pdf_title;
    }

    public String getPdf_logo() {
        return pdf_logo;
    }

    public int getSize_limit() {
        return size_limit;
    }

    public String getAllow_share() {
        return allow_share;
    }

    public String getFile_type() {
        return file_type;
    }

    public String getSizeAlert() {
        return SizeAlert;
    }

    public String getShare_url() {
        return share_url;
    }

    public int getSearchable() {
        return searchable;
    }

    public String getPdf_sub_title() {
        return pdf_sub_title;
    }

    public String getPdf_file() {
        return pdf_file;
    }

    public ArrayList<ModelBannerData> getBanner_data() {
        return banner_data;
    }

    public String getTags() {
        return tags;
    }

    public ArrayList<ModelLinkedFileData> getLinked_file_data() {
        return linked_file_data;
    }

    public String getFirst_page_bg() {
        return first_page_bg;
    }

    public double getFilesize() {
        return filesize;
    }

    public String getPdf_thumb() {
        return pdf_thumb;
    }

    public int getCounter() {
        return counter;
    }

    public String getLikes() {
        return likes;
    }

    public String getFull_text_link() {
        return full_text_link;
    }

    public int getAccuracy() {
        return accuracy;
    }

    public String getSpeciality_albert() {
        return speciality_albert;
    }

    public int getSpecialty_id() {
        return specialty_id;
    }

    public String getAuthor() {
        return author;
    }

    public String getTitle() {
        return title;
    }

    public int getNcbiId() {
        return id;
    }

    public int getCv() {
        return cv;
    }

    public String getRelevant_specialty() {
        return relevant_specialty;
    }

    public int getPmid() {
        return pmid;
    }

    public String getSaved_date() {
        return saved_date;
    }

    public String getDate() {
        return date;
    }

    public String getJournal_title() {
        return journal_title;
    }

    public String getDb_name() {
        return db_name;
    }

    public String getLinks() {
        return links;
    }

    public String getAccess_type() {
        return access_type;
    }

    public int getSaved() {
        return saved;
    }

    public String getCreated() {
        return created;
    }

    public ArrayList<ModelEbookData> getEbook_data() {
        return ebook_data;
    }

    /**
     * Stores the caller's list reference directly, so later changes the caller makes to that list
     * also show up here.
     */
    public void setMiniLibraryContent(ArrayList<ModelLibrary> sub_data) {
        this.sub_data = sub_data;
    }
}
