/*
 * Models a CPD list response as nested holders. getData returns a CpdDataModel with success,
 * status, a CpdLabel of display strings and a list of CpdData entries. Each CpdData has a list of
 * CpdTypes, and each CpdTypes has a list of CpdEventTypes, so data is read top-down through these
 * getters. Most values come with getters only. The exceptions are the setters for credit,
 * eventTypeCredits, name and mainCategoryName, which let callers overwrite those values after the
 * objects are filled. Primitive fields read 0 or false and other fields read null until they are
 * set.
 */
package com.calnoza.models;

import java.util.ArrayList;

public class ModelCpdMainUkList {

    CpdDataModel cpd_data;

    public CpdDataModel getData() {
        return cpd_data;
    }

    /**
     * This is an inner class, so it needs an enclosing ModelCpdMainUkList instance. getCpd_data
     * returns the stored list itself, so any change a caller makes to it is visible to every other
     * holder of this object.
     */
    public class CpdDataModel {
        boolean success;
        ArrayList<CpdData.CpdTypes>cpd_types;
        CpdLabel cpd_label;
        ArrayList<CpdData> cpd_data;
        String status;

        public String getStatus() {
            return status;
        }

        public boolean isSuccess() {
            return success;
        }

        public CpdLabel getCpd_label() {
            return cpd_label;
        }

        public ArrayList<CpdData> getCpd_data() {
            return cpd_data;
        }
    }

    /**
     * This class is static nested, unlike the other holders here, so it can be created without a
     * ModelCpdMainUkList. Its CpdTypes class is non-static, however, and every CpdTypes must
     * belong to a CpdData instance.
     */
    public static class CpdData {
        int cpd_id;
        int cpd_user_type;
        String name;
        /**
         * credit and eventTypeCredits are doubles with setters and both start at 0.0. A caller can
         * replace them, for example setting eventTypeCredits to 2.5 after summing events, and
         * getEventTypeCredits then returns 2.5.
         */
        double credit;
        double eventTypeCredits;
        String image;
        ArrayList<CpdTypes> cpd_types;

        public void setCredit(double credit) {
            this.credit = credit;
        }

        public void setEventTypeCredits(double eventTypeCredits) {
            this.eventTypeCredits = eventTypeCredits;
        }

        /**
         * This is the only String field of CpdData with a setter. image and the cpd_types list can
         * only be read.
         */
        public void setName(String name) {
            this.name = name;
        }

        public double getCredit() {
            return credit;
        }

        public double getEventTypeCredits() {
            return eventTypeCredits;
        }

        public int getCpd_id() {
            return cpd_id;
        }

        public int getCpd_user_type() {
            return cpd_user_type;
        }

        public String getName() {
            return name;
        }

        public String getImage() {
            return image;
        }

        public ArrayList<CpdTypes> getCpd_types() {
            return cpd_types;
        }

        /**
         * This is an inner class of CpdData, so each instance is tied to one CpdData.
         * mainCategoryName is its only field with a setter, and the other values are read-only.
         */
        public class CpdTypes {
            int cpd_event_id;
            int cpd_type_id;
            int user_id;
            /**
             * clinical is kept as an int and returned unchanged. Callers interpret the number
             * themselves, since no boolean view is offered.
             */
            int clinical;
            double credit;
            String type_name;
            String event_description;
            String type_date;
            String created;
            String mainCategoryName;
            /**
             * This is the third nesting level, and it stays null until set. Iterating it without a
             * null check throws a NullPointerException.
             */
            ArrayList<CpdEventTypes> cpd_events;

            public String getMainCategoryName() {
                return mainCategoryName;
            }

            public void setMainCategoryName(String mainCategoryName) {
                this.mainCategoryName = mainCategoryName;
            }

            public double getCredit() {
                return credit;
            }

            public String getEvent_description() {
                return event_description;
            }

            public int getUser_id() {
                return user_id;
            }

            public int getCpd_event_id() {
                return cpd_event_id;
            }

            public String getCreated() {
                return created;
            }

            public int getClinical() {
                return clinical;
            }

            public int getCpd_type_id() {
                return cpd_type_id;
            }

            public String getType_name() {
                return type_name;
            }

            public String getType_date() {
                return type_date;
            }

            public ArrayList<CpdEventTypes> getCpd_events() {
                return cpd_events;
            }

            /**
             * This class repeats the CpdTypes fields except cpd_type_id, type_name, type_date and
             * the nested list. Because it is an inner class of CpdTypes, each instance also
             * reaches the CpdData that owns that CpdTypes.
             */
            public class CpdEventTypes {
                int cpd_event_id;
                int user_id;
                int clinical;
                double credit;
                String event_description;
                String created;
                String mainCategoryName;

                public String getMainCategoryName() {
                    return mainCategoryName;
                }

                /**
                 * As in CpdTypes, this is the only setter here, so a category name can be attached
                 * to each event after loading.
                 */
                public void setMainCategoryName(String mainCategoryName) {
                    this.mainCategoryName = mainCategoryName;
                }

                public double getCredit() {
                    return credit;
                }

                public String getEvent_description() {
                    return event_description;
                }

                public int getUser_id() {
                    return user_id;
                }

                public int getCpd_event_id() {
                    return cpd_event_id;
                }

                public String getCreated() {
                    return created;
                }

                public int getClinical() {
                    return clinical;
                }
            }
        }
    }

    /**
     * Holds one display label per field, each returned by the getter with the same name. Credit
     * and Credits are separate fields, so the right getter must be chosen explicitly.
     */
    public class CpdLabel {
        String UK_Physician_CPD, General_CPD, Credit, Credits, Add_Event, Date,
                Summary, Clinical, Enter_description_here, Save_event, Select_Date_here, Describe_the_event,
                CPD, Description;

        public String getSummary() {
            return Summary;
        }

        public String getCPD() {
            return CPD;
        }

        public String getDate() {
            return Date;
        }

        public String getEnter_description_here() {
            return Enter_description_here;
        }

        public String getAdd_Event() {
            return Add_Event;
        }

        public String getDescription() {
            return Description;
        }

        public String getCredit() {
            return Credit;
        }

        public String getClinical() {
            return Clinical;
        }

        public String getUK_Physician_CPD() {
            return UK_Physician_CPD;
        }

        public String getDescribe_the_event() {
            return Describe_the_event;
        }

        public String getGeneral_CPD() {
            return General_CPD;
        }

        public String getSave_event() {
            return Save_event;
        }

        public String getSelect_Date_here() {
            return Select_Date_here;
        }

        public String getCredits() {
            return Credits;
        }
    }
}
