package effects

/**
 * A view holder's current config and the binding made from it.
 */
class ViewHolderState {
    @JvmField
    var config: ViewConfig? = null

    @JvmField
    var binding: ViewBinding? = null
}
