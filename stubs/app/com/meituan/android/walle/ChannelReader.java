// Stand-in for Walle's ChannelReader (com.meituan.android.walle, not served): reads the channel the packer
// wrote into the APK Signing Block (pair id 0x71777777, a JSON object with "channel"); null when the file
// carries none.
package com.meituan.android.walle;

import org.json.JSONObject;

import java.io.File;
import java.io.RandomAccessFile;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;

public final class ChannelReader {
    private static final int CHANNEL_BLOCK_ID = 0x71777777;

    public static ChannelInfo get(File apkFile) {
        try (RandomAccessFile file = new RandomAccessFile(apkFile, "r")) {
            // The end-of-central-directory record (signature 0x06054b50) ends the zip, maybe followed by a comment.
            long eocd = -1;
            for (long at = file.length() - 22; at >= Math.max(0, file.length() - 22 - 0xFFFF) && eocd < 0; at--) {
                if (read(file, at, 4).getInt() == 0x06054b50) eocd = at;
            }
            if (eocd < 0) return null;
            long centralDirectory = read(file, eocd + 16, 4).getInt() & 0xFFFFFFFFL;
            // The signing block sits right before the central directory: ...pairs, size (8), magic (16).
            ByteBuffer footer = read(file, centralDirectory - 24, 24);
            long size = footer.getLong();
            if (!"APK Sig Block 42".equals(new String(footer.array(), 8, 16, StandardCharsets.US_ASCII))) return null;
            ByteBuffer pairs = read(file, centralDirectory - size, (int) size - 24);
            while (pairs.remaining() >= 12) {
                int length = (int) pairs.getLong();
                int id = pairs.getInt();
                if (id == CHANNEL_BLOCK_ID) {
                    byte[] value = new byte[length - 4];
                    pairs.get(value);
                    return new ChannelInfo(new JSONObject(new String(value, StandardCharsets.UTF_8)).optString("channel"));
                }
                pairs.position(pairs.position() + length - 4);
            }
        } catch (Exception e) {
            // Not a zip or no readable block: no channel.
        }
        return null;
    }

    private static ByteBuffer read(RandomAccessFile file, long offset, int length) throws Exception {
        byte[] bytes = new byte[length];
        file.seek(offset);
        file.readFully(bytes);
        return ByteBuffer.wrap(bytes).order(ByteOrder.LITTLE_ENDIAN);
    }
}
