/*
 * Protocol-buffer lite message holding one repeated field of Item messages (field 1), plus
 * unrecognised fields kept as raw bytes. The parsing constructor, reached through PARSER, fills
 * items_ and copies skipped fields into unknownFields. ItemListBuilder merges messages or streams
 * into its list and produces messages with buildPartial. Builders and messages can share one list
 * object, so a list is made unmodifiable before it is shared. Serialised size and the initialised
 * flag are cached after first use.
 */
package app.proto;

import androidx.databinding.d_2;
import androidx.lifecycle.u_2;

import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.AbstractParser;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLite;
import com.google.protobuf.UninitializedMessageException;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class ItemList extends GeneratedMessageLite implements d_2 {
    /**
     * Parser whose J3 runs the parsing constructor; mergeFromStream casts it back to
     * AbstractParser to call J3 directly.
     */
    public static u_2 PARSER = new AbstractParser<ItemList>() {
        @Override
        public ItemList J3(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return new ItemList(input, extensionRegistry);
        }
    };
    /**
     * Empty message with an empty list and empty unknown fields; mergeFrom compares against it by
     * identity to skip merging.
     */
    public static final ItemList DEFAULT_INSTANCE;
    public final ByteString unknownFields;
    public byte memoizedIsInitialized = -1;
    /**
     * Cache for getSerializedSize(); -1 means not yet computed, so changing items_ after the first
     * size call leaves a stale value.
     */
    public int memoizedSerializedSize = -1;
    public List<Item> items_;

    @Override
    public MessageLite.Builder T3() {
        return new ItemListBuilder();
    }

    @Override
    public MessageLite.Builder W0() {
        return newBuilder(this);
    }

    static {
        ItemList itemList = new ItemList();
        DEFAULT_INSTANCE = itemList;
        itemList.items_ = Collections.emptyList();
    }

    public ItemList(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        // Starts on the shared empty list and switches to a fresh ArrayList on the first item; bit
        // 1 of mutable_bitField0_ records that switch.
        this.items_ = Collections.emptyList();
        ByteString.Output unknownFieldsOutput = ByteString.newOutput();
        CodedOutputStream unknownFieldsCodedOutput = CodedOutputStream.newInstance(unknownFieldsOutput, 1);
        boolean done = false;
        int mutable_bitField0_ = 0;
        try {
            while (!done) {
                try {
                    int tag = input.o();
                    // Tag 10 is field number 1 with wire type 2 (length-delimited): (1 << 3) | 2 =
                    // 10, which is how each nested Item arrives.
                    if (tag == 10) {
                        if ((mutable_bitField0_ & 1) != 1) {
                            this.items_ = new ArrayList<>();
                            mutable_bitField0_ |= 1;
                        }
                        this.items_.add(input.readMessage(Item.PARSER, extensionRegistry));
                    } else if (tag == 0 || !input.skipField(tag, unknownFieldsCodedOutput)) {
                        // tag 0 marks the end of input; an unskippable field ends parsing too
                        done = true;
                    }
                } catch (InvalidProtocolBufferException e) {
                    // Stores this partly filled message in the exception's f field so
                    // mergeFromStream can still merge what was read.
                    e.f = this;
                    throw e;
                } catch (IOException e2) {
                    InvalidProtocolBufferException invalidProtocolBufferException = new InvalidProtocolBufferException(e2.getMessage());
                    invalidProtocolBufferException.f = this;
                    throw invalidProtocolBufferException;
                }
            }
        } finally {
            // Runs after success or failure, so even a partial message thrown with an exception
            // has a read-only list and its unknown fields recorded.
            if ((mutable_bitField0_ & 1) == 1) {
                this.items_ = Collections.unmodifiableList(this.items_);
            }
            try {
                // An IOException from j() is swallowed so the inner finally still assigns
                // unknownFields, which is final and must be set.
                unknownFieldsCodedOutput.j();
            } catch (IOException e3) {
            } finally {
                this.unknownFields = unknownFieldsOutput.toByteString();
            }
        }
    }

    public ItemList(GeneratedMessageLite.Builder builder) {
        super(builder);
        this.unknownFields = builder.f;
    }

    public ItemList() {
        this.unknownFields = ByteString.EMPTY;
    }

    public static ItemListBuilder newBuilder(ItemList prototype) {
        return new ItemListBuilder().mergeFrom(prototype);
    }

    public ItemListBuilder toBuilder() {
        return newBuilder(this);
    }

    public static final class ItemListBuilder extends GeneratedMessageLite.Builder implements d_2 {
        /**
         * Bit 1 set means items_ is this builder's own mutable ArrayList; cleared means the list
         * may be shared and must be copied before adding.
         */
        public int bitField0;
        public List<Item> items_ = Collections.emptyList();

        @Override
        public GeneratedMessageLite.Builder q_4() {
            ItemListBuilder itemListBuilder = new ItemListBuilder();
            itemListBuilder.mergeFrom(buildPartial());
            return itemListBuilder;
        }

        @Override
        public MessageLite o() {
            ItemList result = buildPartial();
            if (result.w5()) {
                return result;
            }
            throw new UninitializedMessageException();
        }

        public ItemList buildPartial() {
            ItemList result = new ItemList(this);
            // Freezes the builder's list before handing it to result and clears bit 1, so a later
            // mergeFrom copies it instead of changing the message's list.
            if ((this.bitField0 & 1) == 1) {
                this.items_ = Collections.unmodifiableList(this.items_);
                this.bitField0 &= -2;
            }
            result.items_ = this.items_;
            return result;
        }

        public ItemListBuilder mergeFrom(ItemList other) {
            if (other == ItemList.DEFAULT_INSTANCE) {
                return this;
            }
            // An empty other changes nothing and an empty builder adopts other's list; otherwise,
            // e.g. [a] merged with [b, c], the list is copied once to [a, b, c] and bit 1 set.
            if (!other.items_.isEmpty()) {
                if (this.items_.isEmpty()) {
                    this.items_ = other.items_;
                    this.bitField0 &= -2;
                } else {
                    if ((this.bitField0 & 1) != 1) {
                        this.items_ = new ArrayList<>(this.items_);
                        this.bitField0 |= 1;
                    }
                    this.items_.addAll(other.items_);
                }
            }
            this.f = this.f.concat(other.unknownFields);
            return this;
        }

        public ItemListBuilder mergeFromStream(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            ItemList parsedMessage = null;
            try {
                parsedMessage = (ItemList) ((AbstractParser<ItemList>) ItemList.PARSER).J3(input, extensionRegistry);
            } catch (InvalidProtocolBufferException e) {
                // keep whatever was parsed before the failure
                parsedMessage = (ItemList) e.f;
                throw e;
            } finally {
                // The merge sits in finally, so a partial message taken from a failed parse is
                // merged before the exception leaves this method.
                if (parsedMessage != null) {
                    mergeFrom(parsedMessage);
                }
            }
            return this;
        }

        @Override
        public Object clone() {
            ItemListBuilder result = new ItemListBuilder();
            result.mergeFrom(buildPartial());
            return result;
        }

        @Override
        public MessageLite.Builder a4(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            mergeFromStream(input, extensionRegistry);
            return this;
        }

        @Override
        public AbstractMessageLite.Builder m_4(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            mergeFromStream(input, extensionRegistry);
            return this;
        }

        @Override
        public GeneratedMessageLite.Builder mergeFrom(GeneratedMessageLite other) {
            mergeFrom((ItemList) other);
            return this;
        }
    }

    @Override
    public int getSerializedSize() {
        int size = this.memoizedSerializedSize;
        if (size != -1) {
            return size;
        }
        int i = 0;
        for (int i2 = 0; i2 < this.items_.size(); i2++) {
            // Each item adds CodedOutputStream.e(1, item) to the total; unknown field bytes are
            // added afterwards.
            i += CodedOutputStream.e(1, this.items_.get(i2));
        }
        int size2 = this.unknownFields.size() + i;
        this.memoizedSerializedSize = size2;
        return size2;
    }

    @Override
    public void writeTo(CodedOutputStream output) {
        getSerializedSize();
        for (int i = 0; i < this.items_.size(); i++) {
            output.r(1, this.items_.get(i));
        }
        // Unknown fields are written back after the items so they survive a parse-and-write round
        // trip.
        output.u(this.unknownFields);
    }

    @Override
    public final boolean w5() {
        byte isInitialized = this.memoizedIsInitialized;
        if (isInitialized == 1) {
            return true;
        }
        if (isInitialized == 0) {
            return false;
        }
        // The uncomputed case sets the cache to 1 without checking any field, so with the cache at
        // -1 or 1 the message reports itself initialised.
        this.memoizedIsInitialized = 1;
        return true;
    }
}
