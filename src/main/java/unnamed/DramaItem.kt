/*
 * Mutable holder of a drama entry's name, count, link, cover and position, each nullable with an
 * empty or zero default.
 */
package unnamed

class DramaItem(
    var name: String? = "",
    var count: Int? = 0,
    subtitle: String? = "",
    var url: String? = "",
    description: String? = "",
    extra: String? = "",
    var cover: String? = "",
    var position: Int? = 0
) {
    fun setDescription(description: String?) {}
    fun setExtra(extra: String?) {}
    fun setSubtitle(subtitle: String?) {}
}
