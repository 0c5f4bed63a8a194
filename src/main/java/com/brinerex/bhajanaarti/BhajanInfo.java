/*
 * A serializable record of one entry; Gson maps the JSON keys id, title and desc onto its fields.
 */
package com.brinerex.bhajanaarti;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class BhajanInfo implements Serializable {

    @SerializedName("id")
    public String id;

    @SerializedName("title")
    public String name;

    @SerializedName("desc")
    public String content;
}
