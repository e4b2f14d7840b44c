/*
 * Holds one banner entry: an image URL, a link and a pdf_id, each exposed through a read-only
 * getter.
 */
package com.calnoza.models;

public class ModelBannerData {

    String image_url, link;
    int pdf_id;

    public String getImage_url() {
        return image_url;
    }

    public int getPdf_id() {
        return pdf_id;
    }

    public String getLink() {
        return link;
    }
}
