/*
 * Stores four package-private fields and has no accessors or constructor, so only code in this
 * package or reflection can read them.
 */
package com.calnoza.models;

public class ModelCPD {

    int cpd_id;
    String name,credit;
    int cpd_user_type;
}
