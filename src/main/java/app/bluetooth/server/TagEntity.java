/*
 * Describes one tag, built directly or decoded by parse from a raw record of at least 32 bytes.
 * Two tags count as equal when their address bytes match, whatever their other fields, which is
 * what lets a list removal match by address alone.
 */
package app.bluetooth.server;

import java.util.Arrays;

public class TagEntity {
    private int number;
    private int type;
    private int syncType;
    private byte[] address;
    private String name;
    private int appId;
    private int appPrizrak;
    private int ownSmartphone;

    public TagEntity(int number, int type, int syncType, byte[] address, String name, int appId, int appPrizrak, int ownSmartphone) {
        this.number = number;
        this.type = type;
        this.address = address;
        this.name = name;

        this.syncType = syncType;
        this.appId = appId;
        this.appPrizrak = appPrizrak;
        this.ownSmartphone = ownSmartphone;
    }

    public static TagEntity parse(byte[] tag) {
        // A record needs at least 32 bytes; shorter input yields null. Byte 0 is not read here,
        // only by readNumber.
        if (tag.length > 31) {
            int number = tag[1];
            // Byte 2 packs type in bits 0–3, syncType in bits 4–5 and appId in bits 6–7. For
            // example, 0x73 gives type 3, syncType (0x30 >> 4) = 3 and appId 1.
            int type = tag[2] & 0x0f;
            int syncType = type == 3 ? (tag[2] & 0x30) >> 4 : 0;
            // Type 6 keeps its sync type in the last byte instead
            if (type == 6) {
                syncType = (tag[31] & 0x30) >> 4;
            }
            byte[] address = new byte[6];
            System.arraycopy(tag, 3, address, 0, 6);
            byte[] nameBytes = new byte[22];
            System.arraycopy(tag, 9, nameBytes, 0, 22);
            // Decoded with the platform default charset; trim strips leading and trailing
            // characters at or below space, which includes NUL padding.
            String name = new String(nameBytes);

            // The shift on a signed byte sign-extends, but the mask keeps only the two intended
            // bits, so appId is always 0–3.
            int appId = (tag[2] >> 6) & 0x03;
            // Byte 31 holds appPrizrak in bits 2–3 and ownSmartphone in bits 0–1, both 0–3.
            int appPrizrak = (tag[31] >> 2) & 0x03;
            int ownSmartphone = (tag[31]) & 0x03;

            return new TagEntity(number, type, syncType, address, name.trim(), appId, appPrizrak, ownSmartphone);
        } else {
            return null;
        }
    }

    /**
     * Reads byte 0 as a signed value, so values above 127 come out negative.
     */
    public static int readNumber(byte[] tag) {
        return tag[0];
    }

    public byte[] getAddress() {
        return address;
    }

    public int getAppId() {
        return appId;
    }

    public String getName() {
        return name;
    }

    public int getNumber() {
        return number;
    }

    public int getOwnSmartphone() {
        return ownSmartphone;
    }

    public int getSyncType() {
        return syncType;
    }

    public int getType() {
        return type;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == null) {
            return false;
        }
        // Subclass instances also pass this check and are compared by address like any other tag.
        if (TagEntity.class.isAssignableFrom(obj.getClass())) {
            TagEntity tag2 = (TagEntity) obj;
            return Arrays.equals(getAddress(), tag2.getAddress());
        }
        return false;
    }

    @Override
    public String toString() {
        return "Tag{" +
                "number=" + number +
                ", type=" + type +
                ", syncType=" + syncType +
                ", address=" + Arrays.toString(address) +
                ", name='" + name + '\'' +
                ", appId=" + appId +
                ", appPrizrak=" + appPrizrak +
                ", ownSmartphone=" + ownSmartphone +
                '}';
    }
}
