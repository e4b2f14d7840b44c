package com.calnoza.callbacks;

/**
 * Tap and long tap on a library row, with the row's file type.
 */
public interface AdaptorClick {
    void itemClicked(int position, String fileType);

    void itemLongClicked(int position, String fileType);
}
