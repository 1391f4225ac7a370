package unnamed

/** Opens the own player's episode pager on drama [id] (its compilationsId) at [index], from 0. */
class DramaDetailParams {
    var presenter: DramaDetailPresenter? = null
    var index = 0
    var id: String? = null
}

/** Opens the discover pager at [initialIndex]. */
class DramaDiscoverParams {
    var pageListener: DramaPageListener? = null
    var itemActionListener: DramaItemActionListener? = null
    var initialIndex = 0
}
