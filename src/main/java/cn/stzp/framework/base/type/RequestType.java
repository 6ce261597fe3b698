package cn.stzp.framework.base.type;

/**
 * State of a page's main request, posted by a view model and shown by the base screens as the
 * loading, content, empty, error, no-network or location-error page.
 */
public enum RequestType {
    TYPE_LOADING,
    TYPE_SUCCESS,
    TYPE_EMPTY,
    TYPE_ERROR,
    TYPE_NET_ERROR,
    TYPE_LOCATION
}
