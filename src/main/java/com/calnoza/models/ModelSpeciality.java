/*
 * Holds a speciality list response: a success flag, dropdown_menu strings, and list_with_images, a
 * map from one string to another. Both getters return the stored collections themselves.
 */
package com.calnoza.models;

import java.util.ArrayList;
import java.util.HashMap;

public class ModelSpeciality {

    ArrayList<String> dropdown_menu;
    HashMap<String, String> list_with_images;
    boolean success;

    public boolean isSuccess() {
        return success;
    }

    public ArrayList<String> getDropdown_menu() {
        return dropdown_menu;
    }

    public HashMap<String, String> getList_with_images() {
        return list_with_images;
    }
}
