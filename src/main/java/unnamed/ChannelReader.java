/*
 * Works out the app's distribution channel from channel data that the Walle library reads out of
 * the installed APK file. getChannel goes through the lazily built singleton to getChannelInfo,
 * which first resolves an APK path with getApkPath and returns null when that path is empty. When
 * no channel info comes back, or its channel is empty, getChannel substitutes the default channel
 * constant, so callers get a value instead of a missing one.
 */
package unnamed;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.text.TextUtils;
import android.util.Log;

import com.garrilix.common.app.AppEnvironment;
import com.meituan.android.walle.ChannelInfo;

import java.io.File;

public class ChannelReader {

    private static final String logTag = "\u0e1e";
    private static ChannelReader instance;

    private ChannelReader() {
    }

    /**
     * Builds the single instance on first use; the method is already synchronized, so the inner
     * lock and second null check repeat the same guard.
     */
    public static synchronized ChannelReader getInstance() {
        if (instance == null) {
            synchronized (ChannelReader.class) {
                if (instance == null) {
                    instance = new ChannelReader();
                }
            }
        }
        return instance;
    }

    /**
     * Prefers ApplicationInfo.sourceDir and falls back to the package resource path only when no
     * ApplicationInfo is returned; any Throwable leaves the result null.
     */
    private String getApkPath(Context context) {
        String apkPath = null;
        try {
            ApplicationInfo ai = context.getApplicationInfo();
            Log.e(logTag, "context.getApplicationInfo() = " + ai);
            if (ai == null) {
                Log.e(logTag, "context.getPackageResourcePath() = " + context.getPackageResourcePath());
                apkPath = context.getPackageResourcePath();
            } else {
                apkPath = ai.sourceDir;
            }
        } catch (Throwable e) {
        }
        return apkPath;
    }

    public String getChannel() {
        ChannelInfo channelInfo = getInstance().getChannelInfo(AppEnvironment.application.getApplicationContext());
        String channel;
        if (channelInfo != null && !TextUtils.isEmpty(channelInfo.getChannel())) {
            channel = channelInfo.getChannel();
        } else {
            channel = WeChatConstants.DEFAULT_CHANNEL;
        }
        if (TextUtils.isEmpty(channel)) {
            channel = WeChatConstants.DEFAULT_CHANNEL;
        }
        Logger.info("JlAppApplication", "channel = " + channel);
        return channel;
    }

    public ChannelInfo getChannelInfo(Context context) {
        String apkPath = getApkPath(context);
        Log.e(logTag, "apkPath =" + apkPath);
        // A null or empty path skips the Walle lookup, which makes getChannel fall back to the
        // default channel.
        if (TextUtils.isEmpty(apkPath)) {
            return null;
        }
        // The channel is read from the package resource path, not from the resolved apkPath
        return com.meituan.android.walle.ChannelReader.get(new File(context.getPackageResourcePath()));
    }
}
