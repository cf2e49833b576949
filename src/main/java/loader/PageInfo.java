package loader;

import java.util.ArrayList;
import java.util.List;

/**
 * One page of a chapter: the first titleLines lines are the chapter title.
 */
public class PageInfo {
    public int position;
    public String title;
    public int titleLines;
    public List<String> lines = new ArrayList<>();
}
