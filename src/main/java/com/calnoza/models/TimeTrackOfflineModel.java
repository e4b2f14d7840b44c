/*
 * Reply type of timeTrackOfflineApi. It has the same shape as TimeTrackOfReadersModel but declares
 * its own nested bean class, so the two bean types cannot be used in place of each other.
 */
package com.calnoza.models;

public class TimeTrackOfflineModel {

    TimeTrackOfflineModel.TimeTrackOfReadersBean OfflineTimeTrackOfReaders ;

    public TimeTrackOfflineModel.TimeTrackOfReadersBean getData() {
        return OfflineTimeTrackOfReaders;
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
