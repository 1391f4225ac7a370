package unnamed

import com.garrilix.common.bean.AppConfigBean
import com.garrilix.common.model.AdConfig

object ConfigManager {
    @JvmStatic
    fun getInstance() = this

    /** Drops the loaded config, before it is loaded again. */
    fun reset() {
        AdConfig.config = AppConfigBean()
    }
}
