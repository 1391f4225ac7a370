/*
 * Fills the inherited type, value and length fields for a string: type 1, its UTF-8 bytes, and
 * their count cast to a byte.
 */
package unnamed;

public final class Utf8Encoder extends TlvEncoder {

    public final String text;

    public Utf8Encoder(String eValue) {
        this.text = eValue;
    }

    @Override
    public void encode() throws Exception {
        type = 1;
        final byte[] data = text.getBytes("UTF-8");
        value = data;
        length = (byte) data.length;
    }

}
