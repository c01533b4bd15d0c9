/*
 * Holds device information as five strings whose Gson names set the JSON keys. parse builds one
 * from a raw packet, relying on AppContext to format each version byte pair and to derive the
 * model from the serial number.
 */
package app.bluetooth.server;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import core.AppContext;

public class InfoPacket implements Serializable {
    @SerializedName("model")
    private String model;

    @SerializedName("serialNumber")
    private String serialNumber;

    @SerializedName("GMPOVersion")
    private String gmpoVersion;

    @SerializedName("CDVersion")
    private String cdVersion;

    @SerializedName("BTVersion")
    private String btVersion;

    public InfoPacket(String model, String serialNumber, String gmpoVersion, String cdVersion, String btVersion) {
        this.model = model;
        this.serialNumber = serialNumber;
        this.gmpoVersion = gmpoVersion;
        this.cdVersion = cdVersion;
        this.btVersion = btVersion;
    }

    /**
     * Reads an 8-byte serial number followed by three two-byte versions.
     */
    public static InfoPacket parse(byte[] packet, AppContext version) {
        // Packets shorter than 14 bytes yield null, so callers must handle null; bytes beyond
        // index 13 are ignored.
        if (packet.length < 14) {
            return null;
        }

        StringBuilder serial = new StringBuilder();
        for (int i = 0; i <= 7; i++) {
            // Each signed byte is cast straight to char, so ASCII bytes map to themselves while a
            // negative byte such as -1 becomes char 0xFFFF.
            serial.append((char) packet[i]);
        }
        String serialNumber = serial.toString();

        String gmpoVersion = version.toVersion(packet[8], packet[9]);

        String cdVersion = version.toVersion(packet[10], packet[11]);

        String btVersion = version.toVersion(packet[12], packet[13]);

        // The model is derived from the serial number, so it must be computed after the serial is
        // assembled.
        String model = version.modelFor(serialNumber);

        return new InfoPacket(model, serialNumber, gmpoVersion, cdVersion, btVersion);
    }

    public String getBtVersion() {
        return btVersion;
    }

    public String getCdVersion() {
        return cdVersion;
    }

    public String getGmpoVersion() {
        return gmpoVersion;
    }

    public String getModel() {
        return model;
    }

    public String getSerialNumber() {
        return serialNumber;
    }
}
