package cn.stzp.framework.base.type;

/**
 * Result of a "load the next page" request, shown by the list screens in the load-more footer.
 */
public enum RequestFootType {
    /** The page arrived and more may follow. */
    TYPE_SUCCESS,
    /** No more pages: the footer shows its end text. */
    TYPE_NO_MORE,
    /** No more pages and the footer is removed. */
    TYPE_NO_MORE_AND_GONE_VIEW,
    TYPE_ERROR,
    TYPE_NET_ERROR
}
