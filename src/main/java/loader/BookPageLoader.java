package loader;

import common.StorageConstants;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.util.List;

/**
 * Reads the chapters of a book extracted from the assets: the text of a chapter is the file
 * BOOK_CACHE_PATH + bookId + "/" + title + ".nb" (UTF-8).
 */
public class BookPageLoader extends PageLoader {

    @Override
    public List<PageInfo> fetch(int chapter) throws UnsupportedEncodingException {
        CategoryBean bean = chapterList.get(chapter);
        File file = new File(StorageConstants.BOOK_CACHE_PATH + bean.bookId + File.separator + bean.title + ".nb");
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try (FileInputStream in = new FileInputStream(file)) {
            byte[] buffer = new byte[8192];
            int count;
            while ((count = in.read(buffer)) != -1) {
                out.write(buffer, 0, count);
            }
        } catch (IOException e) {
            return null;
        }
        return loadPages(bean, out.toString("UTF-8"));
    }
}
