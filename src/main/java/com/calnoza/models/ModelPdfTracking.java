package com.calnoza.models;

/**
 * One reading-time record. Lists of these are queued in the preferences and sent as they are, so
 * the field names are the keys the server reads; the reader fills only the fields it knows and
 * the rest stay out of the JSON.
 */
public class ModelPdfTracking {

    String starttime, endtime, page, interval_sec, address, file_id, user_id, token, city, country,
            ip_address, date, id, emailid, link_click_count, open_count, time_spent, method;
    int pdf_id;

    public void setStarttime(String starttime) {
        this.starttime = starttime;
    }

    public void setEndtime(String endtime) {
        this.endtime = endtime;
    }

    public void setPdf_id(int pdf_id) {
        this.pdf_id = pdf_id;
    }

    public void setPage(String page) {
        this.page = page;
    }

    public void setInterval_sec(String interval_sec) {
        this.interval_sec = interval_sec;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setFile_id(String file_id) {
        this.file_id = file_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public void setIp_address(String ip_address) {
        this.ip_address = ip_address;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setEmailid(String emailid) {
        this.emailid = emailid;
    }

    public void setLink_click_count(String link_click_count) {
        this.link_click_count = link_click_count;
    }

    public void setOpen_count(String open_count) {
        this.open_count = open_count;
    }

    public void setTime_spent(String time_spent) {
        this.time_spent = time_spent;
    }

    public void setMethod(String method) {
        this.method = method;
    }
}
