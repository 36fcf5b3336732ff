package com.evdazo.ebloc.ro.models.response.log;

import com.google.gson.annotations.SerializedName;
import com.evdazo.ebloc.ro.ui.log.EblocLog;
import com.evdazo.ebloc.ro.ui.log.LogFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * One page of log entries. request_id echoes the request, and order is set by LogRepository (not
 * sent by the server) to tell the screen which way the page extends the list.
 */
public class LogGetDataResponse {

    @SerializedName("result")
    private String result;

    @SerializedName("aLog")
    private List<Log> logs = new ArrayList<>();

    @SerializedName("request_id")
    private long requestId;

    private transient LogFragment.LogsOrder order;

    public String getResult() {
        return result;
    }

    public List<Log> getLogs() {
        return logs;
    }

    public long getRequestId() {
        return requestId;
    }

    public LogFragment.LogsOrder getOrder() {
        return order;
    }

    public void setOrder(LogFragment.LogsOrder order) {
        this.order = order;
    }

    /**
     * One log entry. Text fields start at "", since the list rows call isEmpty() on them.
     */
    public static class Log implements EblocLog {

        @SerializedName("id")
        private int id;

        @SerializedName("titlu")
        private String titlu = "";

        @SerializedName("user_name")
        private String userName = "";

        @SerializedName("descriere")
        private String descriere = "";

        @SerializedName("time")
        private long time;

        @SerializedName("ip")
        private String ip = "";

        @Override
        public int getId() {
            return id;
        }

        @Override
        public String getTitlu() {
            return titlu;
        }

        @Override
        public String getUserName() {
            return userName;
        }

        @Override
        public String getDescription() {
            return descriere;
        }

        @Override
        public long getTime() {
            return time;
        }

        @Override
        public String getIp() {
            return ip;
        }
    }
}
