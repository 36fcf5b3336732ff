/*
 * Gson target for the login reply: result, user id, session id, user title and names, email, a
 * created value, a message and a last-sync value.
 */
package com.evdazo.ebloc.ro.models.response;

import com.google.gson.annotations.SerializedName;

public class LoginResponse {

    /**
     * Every field has a default of an empty string or zero, so keys the server leaves out read
     * back as "" or 0 rather than null. An explicit JSON null still becomes null for the string
     * fields.
     */
    @SerializedName("result")
    private String result = "";

    @SerializedName("id_user")
    private int idUser = 0;

    @SerializedName("session_id")
    private String sessionId = "";

    @SerializedName("titlu_user")
    private byte titluUser = 0;

    @SerializedName("nume_user")
    private String numeUser = "";

    @SerializedName("prenume_user")
    private String prenumeUser = "";

    @SerializedName("email")
    private String email = "";

    @SerializedName("created")
    private int created = 0;

    @SerializedName("message")
    private String message = "";

    /**
     * Held as a long so a large value is not cut to 32 bits.
     */
    @SerializedName("last_sync")
    private long lastSync = 0;

    public int getIdUser() {
        return idUser;
    }

    public String getResult() {
        return result;
    }

    public String getSessionId() {
        return sessionId;
    }

    public byte getTitluUser() {
        return titluUser;
    }


    public String getNumeUser() {
        return numeUser;
    }

    public String getPrenumeUser() {
        return prenumeUser;
    }


    public String getEmail() {
        return email;
    }


    public int getCreated() {
        return created;
    }

    public String getMessage() {
        return message;
    }

    public long getLastSync() {
        return lastSync;
    }

}
