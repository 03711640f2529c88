/*
 * Stand-in for com.brandongogetap.stickyheaders.exposed.StickyHeader (stickyheaders library, not
 * served by any registry here).
 */
package com.brandongogetap.stickyheaders.exposed;

/**
 * Marks an adapter data item whose row stays pinned at the top while its section scrolls.
 */
public interface StickyHeader {
}
