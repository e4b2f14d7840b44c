/*
 * Reply type of privacySetting; getData returns the nested bean whose only content is a success
 * flag.
 */
package com.calnoza.models;

public class PrivacySettingsModel {

    PrivacySettingBean privacy_settings;

    public PrivacySettingBean getData() {
        return privacy_settings;
    }

    public class PrivacySettingBean {

        boolean success;

        public boolean getSuccess() {
            return success;
        }

    }
}
