/*
 * Holds one paired car's persisted data, keyed by its MAC string: name, bt code, profile packet,
 * secret key, a removed flag and the time it was added. Gson reads and writes it through the
 * SerializedName keys. Equality and hashing use only the MAC, so list lookups and removals match
 * records by address alone.
 */
package app.storage;

import app.bluetooth.server.InfoPacket;
import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class CarRecord implements Serializable {
    /**
     * Stored JSON uses the SerializedName keys, not the field names; renaming a key leaves earlier
     * saved records unread for that field.
     */
    @SerializedName("added")
    private long added;
    @SerializedName("btCode")
    private String btCode;
    @SerializedName("MAC")
    private String mac;
    @SerializedName("name")
    private String name;
    @SerializedName("prizrakInfo")
    private InfoPacket profile;
    @SerializedName("removed")
    private boolean removed;
    @SerializedName("secretKey")
    private int[] secretKey;

    /**
     * Every field but mac keeps its default: null references, zero added time, removed false.
     */
    public CarRecord(String mac) {
        this.mac = mac;
    }

    public CarRecord(String name, String mac, long millis) {
        this.name = name;
        this.mac = mac;
        this.added = millis;
    }

    public String getBtCode() {
        return this.btCode;
    }

    public String getMac() {
        return this.mac;
    }

    public String getName() {
        return this.name;
    }

    public InfoPacket getProfile() {
        return this.profile;
    }

    public int[] getSecretKey() {
        return this.secretKey;
    }

    @Override
    public boolean equals(Object o) {
        if (o == null) {
            return false;
        }
        // isAssignableFrom lets a subclass of CarRecord compare equal to a plain record with the
        // same MAC.
        if (!CarRecord.class.isAssignableFrom(o.getClass())) {
            return false;
        }
        CarRecord car = (CarRecord) o;
        return getMac().equals(car.getMac());
    }

    public boolean isRemoved() {
        return this.removed;
    }

    public void setBtCode(String btCode) {
        this.btCode = btCode;
    }

    public void setMac(String mac) {
        this.mac = mac;
    }

    @Override
    public int hashCode() {
        // Built from the MAC alone, matching equals, so two records with one MAC share a hash.
        return 159 + getMac().hashCode();
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setProfile(InfoPacket profile) {
        this.profile = profile;
    }

    public void setRemoved(boolean b) {
        this.removed = b;
    }

    public void setSecretKey(int[] secretKey) {
        this.secretKey = secretKey;
    }

    @Override
    public String toString() {
        return new Gson().toJson(this);
    }
}
