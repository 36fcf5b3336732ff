/*
 * Plain data holder for a mocked log-list response: a result string, a list of log entries and a
 * numeric request id, each read and replaced through its own getter and setter.
 */
package com.evdazo.ebloc.ro.utils.mocks.models;

import java.util.ArrayList;
import java.util.List;

public class MockLoguriGetApResponse {

    private String result;
    /**
     * Starts as an empty list, so getLogs returns a list rather than null until setLogs stores
     * another reference.
     */
    private List<MockLogObject> logs = new ArrayList<>();
    private long requestId;

    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }

    public List<MockLogObject> getLogs() {
        return logs;
    }

    public void setLogs(List<MockLogObject> logs) {
        this.logs = logs;
    }

    public long getRequestId() {
        return requestId;
    }

    public void setRequestId(long requestId) {
        this.requestId = requestId;
    }
}
