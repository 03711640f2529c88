/*
 * Stand-in for eu.davidea.flexibleadapter.common.IFlexibleLayoutManager (FlexibleAdapter 5.0.x
 * API; the only served release, 5.1.0, is built on AndroidX).
 */
package eu.davidea.flexibleadapter.common;

/**
 * What the flexible layout managers share: the range of visible positions.
 */
public interface IFlexibleLayoutManager {

    int findFirstVisibleItemPosition();

    int findLastVisibleItemPosition();
}
