/*
 * A page of reader content; it adds nothing to the PageInfo it extends.
 */
package app.page;

import loader.PageInfo;

public class Page extends PageInfo {
}
