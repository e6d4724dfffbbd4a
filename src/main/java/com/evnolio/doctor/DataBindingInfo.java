/*
 * Public class with no fields, holding only an empty no-argument constructor.
 */
package com.evnolio.doctor;

public class DataBindingInfo {

    public DataBindingInfo() {
    }

}
