package com.beldebex.knext.models.userAccount;

import com.google.gson.annotations.SerializedName;

/**
 * A phone signed in to the account, as the cloud lists it.
 */
public class MobileClientModel {
    @SerializedName("cid")
    private String cid;
    @SerializedName("model")
    private String model;
    @SerializedName("os")
    private String os;

    public String getCid() {
        return cid;
    }

    public String getModel() {
        return model;
    }

    public String getOs() {
        return os;
    }
}
