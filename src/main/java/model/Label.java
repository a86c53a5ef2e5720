/*
 * Mutable holder for a single name string, which is null until it is assigned.
 */
package model;

public final class Label {
    public String name;
}
