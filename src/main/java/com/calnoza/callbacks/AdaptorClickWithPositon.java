package com.calnoza.callbacks;

/**
 * Tap on a list row, by position.
 */
public interface AdaptorClickWithPositon {
    void itemClicked(int position);
}
