/*
 * Holds a time-record response: getData returns a NcbiDateModelBean with a success flag and four
 * strings: status, gone_to_source, lastreadingdate and time.
 */
package com.calnoza.models;

public class NcbiDateModel {
    NcbiDateModelBean ncbi_timerecord;

    public NcbiDateModelBean getData() {
        return ncbi_timerecord;
    }

    public class NcbiDateModelBean {
        String status, gone_to_source, lastreadingdate;
        boolean success;
        /**
         * time and lastreadingdate are plain strings, so any date or duration parsing is left to
         * the caller.
         */
        String time;

        public String getTime() {
            return time;
        }

        public String getLastreadingdate() {
            return lastreadingdate;
        }

        public String getStatus() {
            return status;
        }

        public String getGone_to_source() {
            return gone_to_source;
        }

        public boolean isSuccess() {
            return success;
        }
    }
}
