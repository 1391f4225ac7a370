package unnamed;

/** A type-length-value field; encode() fills the three from the subclass's content. */
public abstract class TlvEncoder {
    public byte type;
    public byte[] value;
    public byte length;

    public abstract void encode() throws Exception;
}
