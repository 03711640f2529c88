/*
 * Stand-in for com.brandongogetap.stickyheaders.exposed.StickyHeaderHandler (stickyheaders
 * library, not served by any registry here).
 */
package com.brandongogetap.stickyheaders.exposed;

import java.util.List;

/**
 * Gives the layout manager the adapter's data, one entry per adapter position; entries that are
 * {@link StickyHeader}s are the headers.
 */
public interface StickyHeaderHandler {

    List<?> getAdapterData();
}
