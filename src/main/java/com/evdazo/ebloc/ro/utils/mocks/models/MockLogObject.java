/*
 * Mutable holder for one log entry that the mock service fills in: id, user, time, description and
 * tip are each written through one setter, with no getters and no checks, so any value, null
 * strings included, is kept as given.
 */
package com.evdazo.ebloc.ro.utils.mocks.models;

/**
 * Log entry built by the mock service for MockLoguriGetApResponse.
 */
public class MockLogObject {

    private int id;
    private String user;
    private long time;
    private String description;
    private int tip;

    public void setId(int id) {
        this.id = id;
    }

    public void setUser(String user) {
        this.user = user;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setTip(int tip) {
        this.tip = tip;
    }
}
