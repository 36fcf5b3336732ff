/*
 * Holds country, state and city strings, each starting empty rather than null.
 */
package com.evdazo.ebloc.ro.models.response.other;

public class LocationInfo {
    public String IPCountry = "";
    public String IPState = "";
    public String IPCity = "";
}
