/*
 * Memoizes Cursor.getColumnIndex by name, reusing the first cursor's index, including -1 for an
 * absent column, until clear is called.
 */
package com.calnoza.utils;

import android.database.Cursor;

import java.util.HashMap;

public class ColumnIndexCache {

    private HashMap<String, Integer> mMap = new HashMap<>();

    public int getColumnIndex(Cursor cursor, String columnName){
        if(!mMap.containsKey(columnName)){
            mMap.put(columnName,cursor.getColumnIndex(columnName));
        }

        return mMap.get(columnName);
    }

    public void clear(){
        mMap.clear();
    }

}
