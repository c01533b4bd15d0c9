package model;

import com.google.gson.annotations.SerializedName;

/**
 * The release service's GetRepoUpdate result: the latest app version and where to get it. Gson
 * fills the fields.
 */
public class RepoUpdate {
    @SerializedName("version")
    private String version;

    @SerializedName("url")
    private String url;
}
