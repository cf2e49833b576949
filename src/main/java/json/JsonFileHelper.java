/*
 * Keeps one static, mutable raw HashMap that any code may read or replace.
 */
package json;

import java.util.HashMap;

public final class JsonFileHelper {
    public static HashMap cache = new HashMap();
}
