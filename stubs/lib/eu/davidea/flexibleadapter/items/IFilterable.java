/*
 * Stand-in for eu.davidea.flexibleadapter.items.IFilterable (FlexibleAdapter 5.0.x API; see
 * IFlexible).
 */
package eu.davidea.flexibleadapter.items;

/**
 * An item that decides by itself whether it matches the adapter's search text.
 */
public interface IFilterable {

    boolean filter(String constraint);
}
