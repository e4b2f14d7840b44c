/*
 * Reply type of timeTrackOfReadersApi. getData returns the nested bean with the status string and
 * success flag, or null if it was never set.
 */
package com.calnoza.models;

public class TimeTrackOfReadersModel {

    TimeTrackOfReadersBean TimeTrackOfReaders ;

    public TimeTrackOfReadersBean getData() {
        return TimeTrackOfReaders;
    }

    public class TimeTrackOfReadersBean {

        String status;
        boolean success;
        public boolean isSuccess() {
            return success;
        }
        public String getStatus() {
            return status;
        }

    }
}
