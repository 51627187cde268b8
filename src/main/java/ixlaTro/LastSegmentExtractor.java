/*
 * Labels path strings by their last segment.
 */
package ixlaTro;

import unnamed.bk;

final class LastSegmentExtractor extends unnamed.b {

    LastSegmentExtractor(PlayerMidlet midlet, bk browserList) {
        super(browserList);
    }

    /**
     * "a/b/" gives "/b/", because the search starts before the trailing slash, and "a/b.mp3" gives
     * "/b.mp3". A string without such a '/' makes substring(-1) throw.
     */
    protected String a(Object object) {
        if (((String)object).endsWith("/")) {
            return ((String)object).substring(((String)object).lastIndexOf('/', ((String)object).length() - 2));
        } else {
            return ((String)object).substring(((String)object).lastIndexOf('/'));
        }

    }
}
