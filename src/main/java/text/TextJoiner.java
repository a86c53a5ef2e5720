/*
 * Builds a StringBuilder from str, then the list's toString form, then str2, str3 and str4 in
 * order.
 */
package text;

import java.util.List;

public final class TextJoiner {
    public static StringBuilder join(String str, List list, String str2, String str3, String str4) {
        return new StringBuilder(str).append(list).append(str2).append(str3).append(str4);
    }
}
