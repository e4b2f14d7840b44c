/*
 * Holds the consent_settings reply as a tree: two ConsentData switch pairs, and a DynamicConsent
 * list of groups that each carry their options. SettingBeans.setSelected is the only way to change
 * a value once loaded.
 */
package com.calnoza.models;

import java.util.ArrayList;

/**
 * The consent_settings reply: the fixed minimum-data and sponsored-content switches of the Albert
 * and library parts, and the dynamic consent groups with their options.
 */
public class ConsentSettings {

    /**
     * Nothing in this class assigns these fields, so each getter returns null until the reply has
     * been read into them.
     */
    ConsentData albert, library;
    DynamicConsent dynamic_consent;

    public ConsentData getAlbertConsentData() {
        return albert;
    }

    public ConsentData getLibraryConsentData() {
        return library;
    }

    public DynamicConsent getDynamic_consent() {
        return dynamic_consent;
    }

    /**
     * Non-static inner class, so each instance belongs to an enclosing ConsentSettings.
     */
    public class ConsentData {
        boolean min_data, spon_data;

        public boolean isMin_data() {
            return min_data;
        }

        public boolean isSpon_data() {
            return spon_data;
        }
    }

    public class DynamicConsent {
        ArrayList<GetDynamicConsentIos> get_dynamic_consent_ios;

        public ArrayList<GetDynamicConsentIos> getGet_dynamic_consent_ios() {
            return get_dynamic_consent_ios;
        }

        public class GetDynamicConsentIos {
            /**
             * selected_id is held apart from the options' selected flags; nothing here keeps the
             * two in step.
             */
            String name, selected_id;
            ArrayList<SettingBeans> setting;

            public String getName() {
                return name;
            }

            public String getSelected_id() {
                return selected_id;
            }

            public ArrayList<SettingBeans> getSetting() {
                return setting;
            }

            public class SettingBeans {
                String name, value;
                boolean selected;

                public String getName() {
                    return name;
                }

                public String getValue() {
                    return value;
                }

                public boolean isSelected() {
                    return selected;
                }

                /**
                 * Changes only this option's flag, leaving the group's other options and its
                 * selected_id as they were.
                 */
                public void setSelected(boolean selected) {
                    this.selected = selected;
                }
            }
        }
    }
}
