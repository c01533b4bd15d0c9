package model;

import com.google.gson.annotations.SerializedName;

/**
 * One entry of the release service's GetAllDevicesNames result: the model name of the devices whose
 * serial number starts with the prefix.
 */
public class DeviceName {
    @SerializedName("prefix")
    private String prefix;

    @SerializedName("name")
    private String name;

    public String getPrefix() {
        return prefix;
    }

    public String getName() {
        return name;
    }
}
