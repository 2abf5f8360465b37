package com.beldebex.knext.models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * The schedule a family profile or connected device follows: its id name on the router and the
 * description shown for it.
 */
public class ScheduleInnerModel implements Serializable {

    @SerializedName("name")
    private String name;

    @SerializedName("description")
    private String description;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }
}
