/*
 * Holds a tracking response: getData returns ModelCpdTrackingData, which carries success, status
 * and a list of CPDTracks read through getCdp_tracks. Each CPDTracks keeps all seven of its values
 * as strings, including the id and the times, so callers parse any numbers themselves.
 */
package com.calnoza.models;

import java.util.ArrayList;

public class ModelCpdTracking {

    ModelCpdTrackingData cpd_tracking;

    public ModelCpdTrackingData getData() {
        return cpd_tracking;
    }

    public class ModelCpdTrackingData {
        boolean success;
        String status;
        ArrayList<CPDTracks> cdp_tracks;

        public ArrayList<CPDTracks> getCdp_tracks() {
            return cdp_tracks;
        }

        public String getStatus() {
            return status;
        }

        public boolean isSuccess() {
            return success;
        }
    }

    public class CPDTracks{

        /**
         * pdf_id is a String here, while ModelLibrary and ModelBannerData store pdf_id as an int,
         * so comparing ids across these types needs a conversion.
         */
        String saved_id,time,title,total_time_spent,pdf_title,pdf_id,type;

        public String getSaved_id() {
            return saved_id;
        }

        public String getTitle() {
            return title;
        }

        public String getTime() {
            return time;
        }

        public String getPdf_id() {
            return pdf_id;
        }

        public String getPdf_title() {
            return pdf_title;
        }

        public String getType() {
            return type;
        }

        public String getTotal_time_spent() {
            return total_time_spent;
        }
    }


}
