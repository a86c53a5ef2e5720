/*
 * Holds one publicly writable static component reference and a single shared registry instance
 * created when the class loads.
 */
package app.component;

import xd.a_2;

public final class ComponentRegistry {
   public static a_2 component;
   public static final ComponentRegistry INSTANCE = new ComponentRegistry();
}
