/*
 * Holds a session and a fixed set of lookup mappings, most from a key type to a list of entries
 * and one from records to a single detail value. Every field is public and final and is set once
 * in the constructor, so callers read the mappings directly. The class has no methods that query
 * or combine them.
 */
package app.filter2;

import java.util.List;

import app.proto.BaseEntityDao;
import app.proto.CallLogDao;
import app.proto.Entry;
import app.proto.Group;
import app.proto.Kind;
import app.proto.Level;
import app.proto.Rank;
import app.proto.Record;
import app.proto.Scope;
import app.proto.Section;

import app.wire.Schema;
import app.wire.Session;

public class ItemIndex {
    public final Session session;
    public final Schema.Mapping<Kind, List<Entry>> byKind;
    public final Schema.Mapping<Group, List<Entry>> byGroup;
    public final Schema.Mapping<Level, List<Entry>> byLevel;
    /**
     * These three mappings share the Record key type, so only their names tell them apart;
     * swapping them in the constructor call still compiles.
     */
    public final Schema.Mapping<Record, List<Entry>> byStatus;
    public final Schema.Mapping<Record, List<Entry>> byOwner;
    public final Schema.Mapping<Record, List<Entry>> byTag;
    public final Schema.Mapping<Scope, List<Entry>> byScope;
    /**
     * Unlike the other mappings, this one gives one detail value per record rather than a list of
     * entries.
     */
    public final Schema.Mapping<Record, Entry.Detail.Value> valueByStatus;
    public final Schema.Mapping<BaseEntityDao, List<Entry>> byRange;
    public final Schema.Mapping<CallLogDao, List<Entry>> byMode;
    public final Schema.Mapping<Rank, List<Entry>> byRank;

    // The section mapping is accepted but not kept.
    public ItemIndex(Session session, Schema.Mapping<Section, Integer> bySection, Schema.Mapping<Kind, List<Entry>> byKind, Schema.Mapping<Group, List<Entry>> byGroup, Schema.Mapping<Level, List<Entry>> byLevel, Schema.Mapping<Record, List<Entry>> byStatus, Schema.Mapping<Record, List<Entry>> byOwner, Schema.Mapping<Record, List<Entry>> byTag, Schema.Mapping<Scope, List<Entry>> byScope, Schema.Mapping<Record, Entry.Detail.Value> valueByStatus, Schema.Mapping<BaseEntityDao, List<Entry>> byRange, Schema.Mapping<CallLogDao, List<Entry>> byMode, Schema.Mapping<Rank, List<Entry>> byRank) {
        // The constructor stores the references it receives, so the index shares each mapping with
        // the caller.
        this.session = session;
        this.byKind = byKind;
        this.byGroup = byGroup;
        this.byLevel = byLevel;
        this.byStatus = byStatus;
        this.byOwner = byOwner;
        this.byTag = byTag;
        this.byScope = byScope;
        this.valueByStatus = valueByStatus;
        this.byRange = byRange;
        this.byMode = byMode;
        this.byRank = byRank;
    }
}
