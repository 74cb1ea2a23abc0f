package app.db.support;

/**
 * The tag number of one field of an encoded message.
 */
public final class ProtoFieldTag {
    public final int tag;

    public ProtoFieldTag(int tag) {
        this.tag = tag;
    }
}
