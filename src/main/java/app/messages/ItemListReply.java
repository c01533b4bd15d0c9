/*
 * Carries a revision number and an ordered list of entries as a protobuf-lite message. Each nested
 * ItemEntry describes one element by an info sub-message, a status enum, an index and a prefix
 * enum. Replies are parsed from a byte array or assembled through builders, which copy the
 * immutable default before their first change. Revision is encoded as field 1 and each entry as a
 * length-delimited field 2. Each entry writes its four fields only when they differ from their
 * zero or unknown defaults. The library drives creation, merging, stream parsing and parser lookup
 * through each class's dynamicMethod.
 */
package app.messages;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

import java.io.IOException;
import java.util.Collections;
import java.util.List;

public final class ItemListReply extends GeneratedMessageLite<ItemListReply, ItemListReply.ItemListBuilder>
        implements MessageLiteOrBuilder {
    /**
     * Created lazily under the class lock in GET_PARSER. Being volatile lets the unlocked first
     * check see a fully built parser.
     */
    private static volatile Parser<ItemListReply> parser;
    private static final ItemListReply defaultInstance;
    /**
     * Only ever changed by ORing in another reply's bits during a merge.
     */
    private int bitField;
    /**
     * Starts as the shared empty list, which is not modifiable. A mutable copy is swapped in
     * before the first add, both in addItem and while parsing.
     */
    private Internal.ProtobufList<ItemEntry> items = emptyProtobufList();
    private int revision;

    static {
        ItemListReply itemListReply = new ItemListReply();
        defaultInstance = itemListReply;
        itemListReply.makeImmutable();
    }

    private ItemListReply() {
    }

    /**
     * A null entry throws NullPointerException through throw null before the list is touched, so
     * the list never holds null.
     */
    private void addItem(ItemEntry itemEntry) {
        if (itemEntry != null) {
            ensureItemsMutable();
            items.add(itemEntry);
            return;
        }
        throw null;
    }

    /**
     * Copying only when the list is unmodifiable means the copy happens once; later adds go
     * straight into the private copy.
     */
    private void ensureItemsMutable() {
        if (!items.isModifiable()) {
            items = GeneratedMessageLite.mutableCopy(items);
        }
    }

    public static ItemListBuilder newBuilder() {
        return (ItemListBuilder) defaultInstance.toBuilder();
    }

    public static ItemListReply parseFromBytes(byte[] data) throws InvalidProtocolBufferException {
        return (ItemListReply) GeneratedMessageLite.parseFrom(defaultInstance, data);
    }

    private void setRevision(int i) {
        this.revision = i;
    }

    public int getItemsCount() {
        return items.size();
    }

    /**
     * Returns the backing list itself. Once MAKE_IMMUTABLE has run, that list rejects changes, so
     * built and parsed replies stay read-only.
     */
    public List<ItemEntry> getItemsList() {
        return items;
    }

    public int getRevision() {
        return this.revision;
    }

    @Override
    public int getSerializedSize() {
        // -1 means not yet measured. The total is cached so repeated calls from writeTo paths cost
        // nothing.
        int size = this.memoizedSerializedSize;
        if (size != -1) {
            return size;
        }
        int i = 0;
        int value = this.revision;
        // Example: revision 1 plus two entries each 4 bytes long. The revision takes 2 bytes, and
        // each entry takes tag 1 + length 1 + body 4 = 6, giving 14.
        int total = value != 0 ? CodedOutputStream.computeInt32Size(1, value) + 0 : 0;
        while (i < items.size()) {
            total += CodedOutputStream.computeMessageSize(2, items.get(i));
            i++;
        }
        this.memoizedSerializedSize = total;
        return total;
    }

    @Override
    public void writeTo(CodedOutputStream codedOutputStream) throws IOException {
        // Revision goes first, then every entry in list order, with the same zero test as
        // getSerializedSize so both agree.
        int value = this.revision;
        if (value != 0) {
            codedOutputStream.writeInt32(1, value);
        }
        for (int i = 0; i < items.size(); i++) {
            codedOutputStream.writeMessage(2, items.get(i));
        }
    }

    @Override
    protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        boolean done = false;
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new ItemListReply();
            case IS_INITIALIZED:
                return defaultInstance;
            case MAKE_IMMUTABLE:
                // Freezing the entry list here is what makes a finished reply reject later changes
                // through getItemsList.
                items.makeImmutable();
                return null;
            case NEW_BUILDER:
                return new ItemListBuilder();
            case VISIT:
                Visitor visitor = (Visitor) arg0;
                ItemListReply other = (ItemListReply) arg1;
                int myRevision = this.revision;
                boolean hasRevision = myRevision != 0;
                int otherRevision = other.revision;
                this.revision = visitor.visitInt(hasRevision, myRevision, otherRevision != 0, otherRevision);
                // The visitor combines the two lists. When merging, the other reply's entries come
                // after this one's.
                this.items = visitor.visitList(this.items, other.items);
                // Presence bits are combined only when the visitor is the merge visitor.
                if (visitor == MergeFromVisitor.INSTANCE) {
                    this.bitField |= other.bitField;
                }
                return this;
            case MERGE_FROM_STREAM:
                CodedInputStream input = (CodedInputStream) arg0;
                ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) arg1;
                while (!done) {
                    try {
                        int tag = input.readTag();
                        if (tag != 0) {
                            if (tag == 8) {
                                this.revision = input.readInt32();
                                continue;
                            } else if (tag == 18) {
                                // A fresh or frozen list must be replaced by a mutable copy before
                                // adding, or the add would fail.
                                if (!items.isModifiable()) {
                                    items = GeneratedMessageLite.mutableCopy(items);
                                }
                                // Each entry is read through ItemEntry's own parser, which keeps
                                // the registry passed in for nested messages.
                                items.add(input.readMessage(ItemEntry.parser(), extensionRegistry));
                                continue;
                            } else if (input.skipField(tag)) {
                                continue;
                            }
                        }
                        // Reached on tag 0 (end of input) or when skipField reports an end-group
                        // tag.
                        done = true;
                    } catch (InvalidProtocolBufferException e) {
                        throw new RuntimeException(e.setUnfinishedMessage(this));
                    } catch (IOException e) {
                        throw new RuntimeException(
                                new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this));
                    }
                }
                break;
            case GET_DEFAULT_INSTANCE:
                break;
            case GET_PARSER:
                if (parser == null) {
                    synchronized (ItemListReply.class) {
                        if (parser == null) {
                            parser = new DefaultInstanceBasedParser<>(defaultInstance);
                        }
                    }
                }
                return parser;
            default:
                throw new UnsupportedOperationException();
        }
        return defaultInstance;
    }

    public static final class ItemListBuilder
            extends GeneratedMessageLite.Builder<ItemListReply, ItemListBuilder> implements MessageLiteOrBuilder {
        /**
         * copyOnWrite detaches the builder's instance from the default before the entry is
         * appended. A null entry throws NullPointerException.
         */
        public ItemListBuilder addItems(ItemEntry itemEntry) {
            copyOnWrite();
            ((ItemListReply) this.instance).addItem(itemEntry);
            return this;
        }

        /**
         * Wrapped read-only so callers cannot alter the list behind copyOnWrite and change the
         * message being built.
         */
        public List<ItemEntry> getItemsList() {
            return Collections.unmodifiableList(((ItemListReply) this.instance).getItemsList());
        }

        public ItemListBuilder setRevision(int i) {
            copyOnWrite();
            ((ItemListReply) this.instance).setRevision(i);
            return this;
        }

        private ItemListBuilder() {
            super(ItemListReply.defaultInstance);
        }
    }

    /**
     * One list element: an optional info message (field 1), a status enum (field 2), an int32
     * index (field 3) and a prefix enum (field 4).
     */
    public static final class ItemEntry
            extends GeneratedMessageLite<ItemEntry, ItemEntry.ItemEntryBuilder> implements MessageLiteOrBuilder {
        private static volatile Parser<ItemEntry> parser;
        private static final ItemEntry defaultInstance;
        /**
         * Null means absent. getInfo substitutes ItemInfo's default instance, and hasInfo reports
         * whether one was set.
         */
        private ItemInfo info;
        /**
         * Status and prefix are stored as raw enum numbers, so numbers that have no matching
         * constant survive parsing and are written back unchanged.
         */
        private int status;
        private int index;
        private int prefix;

        public static final class ItemEntryBuilder
                extends GeneratedMessageLite.Builder<ItemEntry, ItemEntryBuilder> implements MessageLiteOrBuilder {
            public ItemEntryBuilder setInfo(ItemInfo info) {
                copyOnWrite();
                ((ItemEntry) this.instance).setInfo(info);
                return this;
            }

            public ItemEntryBuilder setIndex(int i) {
                copyOnWrite();
                ((ItemEntry) this.instance).setIndex(i);
                return this;
            }

            public ItemEntryBuilder setPrefix(Prefix prefix) {
                copyOnWrite();
                ((ItemEntry) this.instance).setPrefix(prefix);
                return this;
            }

            public ItemEntryBuilder setStatus(Status status) {
                copyOnWrite();
                ((ItemEntry) this.instance).setStatus(status);
                return this;
            }

            private ItemEntryBuilder() {
                super(ItemEntry.defaultInstance);
            }
        }

        static {
            // Frozen before use, as in the outer class, so every entry builder can start from it.
            ItemEntry itemEntry = new ItemEntry();
            defaultInstance = itemEntry;
            itemEntry.makeImmutable();
        }

        private ItemEntry() {
        }

        public static ItemEntryBuilder newBuilder() {
            return (ItemEntryBuilder) defaultInstance.toBuilder();
        }

        /**
         * Used by the reply's stream parsing to read each field-2 entry.
         */
        public static Parser<ItemEntry> parser() {
            return defaultInstance.getParserForType();
        }

        private void setInfo(ItemInfo itemInfo) {
            if (itemInfo != null) {
                this.info = itemInfo;
                return;
            }
            throw null;
        }

        private void setIndex(int i) {
            this.index = i;
        }

        /**
         * Keeps only the enum's number; a null prefix throws NullPointerException.
         */
        private void setPrefix(Prefix prefix) {
            if (prefix != null) {
                this.prefix = prefix.getNumber();
                return;
            }
            throw null;
        }

        private void setStatus(Status status) {
            if (status != null) {
                this.status = status.getNumber();
                return;
            }
            throw null;
        }

        public ItemInfo getInfo() {
            ItemInfo itemInfo = this.info;
            return itemInfo == null ? ItemInfo.getDefaultInstance() : itemInfo;
        }

        public int getIndex() {
            return this.index;
        }

        /**
         * forNumber returns null for numbers that Prefix has no constant for. Those read as
         * UNRECOGNIZED, while the raw number is still kept and written.
         */
        public Prefix getPrefix() {
            Prefix value = Prefix.forNumber(this.prefix);
            return value == null ? Prefix.UNRECOGNIZED : value;
        }

        public Status getStatus() {
            Status value = Status.forNumber(this.status);
            return value == null ? Status.UNRECOGNIZED : value;
        }

        /**
         * Only the message field tracks presence. The scalar and enum fields report absence
         * through their zero or unknown value.
         */
        public boolean hasInfo() {
            return this.info != null;
        }

        @Override
        public int getSerializedSize() {
            int size = this.memoizedSerializedSize;
            if (size != -1) {
                return size;
            }
            int total = 0;
            // getInfo cannot return the default here because info is non-null inside this branch.
            if (this.info != null) {
                total = 0 + CodedOutputStream.computeMessageSize(1, getInfo());
            }
            // Each enum is skipped when it equals its UNKNOWN constant's number, the same test
            // writeTo applies.
            if (this.status != Status.UNKNOWN_STATUS.getNumber()) {
                total += CodedOutputStream.computeEnumSize(2, this.status);
            }
            int value = this.index;
            if (value != 0) {
                // Example: index 3 with the other fields at their defaults gives a body of 2
                // bytes; inside a reply this entry costs 4.
                total += CodedOutputStream.computeInt32Size(3, value);
            }
            if (this.prefix != Prefix.UNKNOWN_PREFIX.getNumber()) {
                total += CodedOutputStream.computeEnumSize(4, this.prefix);
            }
            this.memoizedSerializedSize = total;
            return total;
        }

        @Override
        public void writeTo(CodedOutputStream codedOutputStream) throws IOException {
            // Fields are written in ascending number order, 1 to 4, each under the same condition
            // used for sizing.
            if (this.info != null) {
                codedOutputStream.writeMessage(1, getInfo());
            }
            if (this.status != Status.UNKNOWN_STATUS.getNumber()) {
                codedOutputStream.writeEnum(2, this.status);
            }
            int value = this.index;
            if (value != 0) {
                codedOutputStream.writeInt32(3, value);
            }
            if (this.prefix != Prefix.UNKNOWN_PREFIX.getNumber()) {
                codedOutputStream.writeEnum(4, this.prefix);
            }
        }

        @Override
        protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
            boolean done = false;
            switch (method) {
                case NEW_MUTABLE_INSTANCE:
                    return new ItemEntry();
                case IS_INITIALIZED:
                    return defaultInstance;
                case MAKE_IMMUTABLE:
                    return null;
                case NEW_BUILDER:
                    return new ItemEntryBuilder();
                case VISIT:
                    Visitor visitor = (Visitor) arg0;
                    ItemEntry other = (ItemEntry) arg1;
                    // The visitor combines the nested info messages. When merging, one that is
                    // present on only one side is kept.
                    this.info = visitor.visitMessage(this.info, other.info);
                    int myStatus = this.status;
                    // Presence for the enums is tested against 0, not against the UNKNOWN
                    // constants used by sizing and writing.
                    boolean hasStatus = myStatus != 0;
                    int otherStatus = other.status;
                    this.status = visitor.visitInt(hasStatus, myStatus, otherStatus != 0, otherStatus);
                    int myIndex = this.index;
                    boolean hasIndex = myIndex != 0;
                    int otherIndex = other.index;
                    this.index = visitor.visitInt(hasIndex, myIndex, otherIndex != 0, otherIndex);
                    int myPrefix = this.prefix;
                    boolean hasPrefix = myPrefix != 0;
                    int otherPrefix = other.prefix;
                    this.prefix = visitor.visitInt(hasPrefix, myPrefix, otherPrefix != 0, otherPrefix);
                    MergeFromVisitor mergeFromVisitor = MergeFromVisitor.INSTANCE;
                    return this;
                case MERGE_FROM_STREAM:
                    CodedInputStream input = (CodedInputStream) arg0;
                    ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) arg1;
                    while (!done) {
                        try {
                            int tag = input.readTag();
                            if (tag != 0) {
                                if (tag == 10) {
                                    // An already present info message is merged with the parsed one.
                                    ItemInfo.Builder builder = null;
                                    // The builder is taken before the read overwrites this.info,
                                    // because afterwards only the new value is reachable.
                                    // mergeFrom then lays the new fields over the old ones.
                                    ItemInfo current = this.info;
                                    if (current != null) {
                                        builder = (ItemInfo.Builder) current.toBuilder();
                                    }
                                    this.info = (ItemInfo) input.readMessage(ItemInfo.parser(), extensionRegistry);
                                    if (builder != null) {
                                        builder.mergeFrom(this.info);
                                        this.info = (ItemInfo) builder.buildPartial();
                                    }
                                    continue;
                                } else if (tag == 16) {
                                    // Tag 16 is field 2 as a varint. readEnum stores the number
                                    // without checking it against Status.
                                    this.status = input.readEnum();
                                    continue;
                                } else if (tag == 24) {
                                    // Tag 24 is field 3 as a varint. A later occurrence replaces
                                    // an earlier one.
                                    this.index = input.readInt32();
                                    continue;
                                } else if (tag == 32) {
                                    // Tag 32 is field 4 as a varint, stored as a raw number like
                                    // status.
                                    this.prefix = input.readEnum();
                                    continue;
                                } else if (input.skipField(tag)) {
                                    continue;
                                }
                            }
                            // Stops on end of input or an end-group tag. Any other tag was handled
                            // or skipped above.
                            done = true;
                        } catch (InvalidProtocolBufferException e) {
                            // The partly filled entry travels with the unchecked exception so the
                            // caller sees what was read.
                            throw new RuntimeException(e.setUnfinishedMessage(this));
                        } catch (IOException e) {
                            throw new RuntimeException(
                                    new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this));
                        }
                    }
                    break;
                case GET_DEFAULT_INSTANCE:
                    break;
                case GET_PARSER:
                    // Double-checked locking on the entry class. It keeps this parser separate
                    // from the outer reply's parser.
                    if (parser == null) {
                        synchronized (ItemEntry.class) {
                            if (parser == null) {
                                parser = new DefaultInstanceBasedParser<>(defaultInstance);
                            }
                        }
                    }
                    return parser;
                default:
                    throw new UnsupportedOperationException();
            }
            return defaultInstance;
        }
    }
}
