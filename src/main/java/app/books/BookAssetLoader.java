/*
 * Loads the bundled book catalogue and the assets that go with it. loadAllBooks reads books.json
 * from assets into BooksBean objects and attaches to each the drawable resource id found by
 * reflecting over R.drawable for names "wxbook" plus the book's numeric bid. getBooks keeps the
 * first successful list in cachedBooks under booksLock and hands out copies, while
 * getDrawableIdsByPrefix keeps one map per prefix in wxbookImageCache. toWxBook turns a loaded
 * bean into a WxBooksBean, and extractZip unpacks a zip asset into a directory without overwriting
 * files already there.
 */
package app.books;

import android.content.Context;
import android.util.Log;

import com.solvonex.novel.wuxia02.R;
import com.solvonex.novel.model.bean.BooksBean;
import com.solvonex.novel.ui.activity.WxBookDetailActivity;
import com.solvonex.novel.wx.WxBooksBean;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import util.FileUtils;
import app.util.StringUtils;

public abstract class BookAssetLoader {

    /**
     * Per-prefix results of getDrawableIdsByPrefix, keyed by the prefix string, each value a map
     * from numeric suffix to resource id.
     */
    public static final HashMap wxbookImageCache = new HashMap();
    /**
     * Volatile so getBooks can read it outside booksLock and still see a list completely set by
     * another thread.
     */
    public static volatile ArrayList cachedBooks = null;
    public static final Object booksLock = new Object();

    // The names the shelf, the detail screen and the reader use for the members below.
    public static final HashMap resCache = wxbookImageCache;

    public static ArrayList loadBooks(Context context) {
        return getBooks(context);
    }

    public static Map loadCoverMap(String prefix) {
        return getDrawableIdsByPrefix(prefix);
    }

    /**
     * Unpacks every entry of the zip asset under destDir; files that already exist keep their
     * contents, so a second run only adds what is missing.
     */
    public static void extractZip(WxBookDetailActivity wxBookDetailActivity, String assetFileName, String destDir) throws IOException {
        // Opening and closing the asset first makes a missing asset fail with IOException before
        // any stream is built.
        wxBookDetailActivity.getAssets().open(assetFileName).close();
        ZipInputStream zipIn = new ZipInputStream(wxBookDetailActivity.getAssets().open(assetFileName));
        while (true) {
            ZipEntry zipEntry = zipIn.getNextEntry();
            if (zipEntry == null) {
                zipIn.close();
                return;
            }
            zipEntry.isDirectory();
            String entryName = zipEntry.getName();
            if (zipEntry.isDirectory()) {
                // Directory entry names end with a separator, so the last character is dropped
                // before the path is joined through FileUtils.concat.
                File file = new File(FileUtils.concat(new StringBuilder().append(destDir), File.separator, entryName.substring(0, entryName.length() - 1)));
                if (!file.exists()) {
                    file.mkdirs();
                } else {
                    // an already existing directory is skipped, like an existing file
                    continue;
                }
            } else {
                File file2 = new File(destDir + File.separator + entryName);
                // An existing file is left as it is; its bytes stay unread and getNextEntry moves
                // past them.
                if (!file2.exists()) {
                    File parentFile = file2.getParentFile();
                    // Parent directories are created here because a file entry can come before, or
                    // without, its directory entry.
                    parentFile.mkdirs();
                    file2.createNewFile();
                    FileOutputStream fileOut = new FileOutputStream(file2);
                    byte[] b = new byte[1024];
                    while (true) {
                        int len = zipIn.read(b);
                        if (len == -1) {
                            break;
                        }
                        fileOut.write(b, 0, len);
                        fileOut.flush();
                    }
                    fileOut.close();
                }
            }
        }
    }

    /**
     * Copies a loaded bean into a WxBooksBean; the bean's yesterdayBuy holds the drawable id that
     * loadAllBooks wrote as decimal text, and commentCount holds the chapter count.
     */
    public static WxBooksBean toWxBook(BooksBean bean) {
        WxBooksBean wxBooksBean = new WxBooksBean();
        wxBooksBean.setBid(bean.getId());
        wxBooksBean.setBookname(bean.getBookName());
        wxBooksBean.setChapterid(bean.getCatId());
        wxBooksBean.setAuthor(bean.getAuthorName());
        wxBooksBean.setBookDesc(bean.getBookDesc());
        // Books with no matching cover image have no yesterdayBuy, so setDrawable is skipped and
        // the WxBooksBean keeps its default.
        if (StringUtils.isNotEmpty(bean.getYesterdayBuy())) {
            wxBooksBean.setDrawable(Integer.parseInt(bean.getYesterdayBuy()));
        }
        wxBooksBean.setChaptercount(bean.getCommentCount());
        return wxBooksBean;
    }

    /**
     * Returns a fresh copy each time so callers can change their list without touching the cache;
     * returns null when loading failed.
     */
    public static ArrayList getBooks(Context context) {
        ArrayList arrayList = cachedBooks;
        if (arrayList != null) {
            return new ArrayList(arrayList);
        }
        // Double-checked: a second thread that waited on the lock finds the list the first thread
        // stored and does not read books.json again.
        synchronized (booksLock) {
            if (cachedBooks != null) {
                return new ArrayList(cachedBooks);
            }
            ArrayList books = loadAllBooks(context);
            // The list is stored only when StringUtils.isNotEmpty accepts it; otherwise the next
            // call tries loading again.
            if (StringUtils.isNotEmpty(books)) {
                cachedBooks = books;
            }
            ArrayList arrayList2 = null;
            if (books != null) {
                arrayList2 = new ArrayList(books);
            }
            return arrayList2;
        }
    }

    /**
     * Reads a whole asset as UTF-8 and parses it as one JSON array, returning null after logging
     * if the asset can't be read or isn't a valid array.
     */
    public static JSONArray readJsonArray(Context context, String fileName) {
        String json;
        try {
            InputStreamReader is = new InputStreamReader(context.getAssets().open(fileName), "UTF-8");
            try {
                StringBuilder stringBuilder = new StringBuilder();
                BufferedReader bf = new BufferedReader(is);
                while (true) {
                    String readLine = bf.readLine();
                    String line = readLine;
                    if (readLine == null) {
                        break;
                    }
                    // Lines are joined without separators, which JSON parsing accepts because line
                    // breaks between tokens are only whitespace.
                    stringBuilder.append(line);
                }
                bf.close();
                is.close();
                json = stringBuilder.toString();
                json.getClass();
            } catch (Throwable th) {
                try {
                    is.close();
                } catch (Throwable th2) {
                    th.addSuppressed(th2);
                }
                throw th;
            }
            JSONArray jSONArray = new JSONArray(json);
            jSONArray.length();
            return jSONArray;
        } catch (IOException e) {
            Log.e("a", "getAssetsFileData: IOException - " + e.getMessage());
            return null;
        } catch (JSONException e2) {
            Log.e("a", "getAssetsFileData: JSONException - " + e2.getMessage());
            return null;
        }
    }

    // Maps the numeric suffix of each drawable named prefix + number to its resource id.
    public static Map getDrawableIdsByPrefix(String prefix) {
        Integer index;
        Object cached = wxbookImageCache.get(prefix);
        if (cached != null) {
            return (Map) cached;
        }
        HashMap<Integer, Integer> map = new HashMap<>();
        try {
            Field[] fields = R.drawable.class.getFields();
            for (Field field : fields) {
                String name = field.getName();
                if (name.startsWith(prefix)) {
                    String suffix = name.substring(prefix.length());
                    if (!suffix.isEmpty()) {
                        try {
                            index = Integer.parseInt(suffix.trim());
                        } catch (NumberFormatException e) {
                            index = null;
                        }
                        if (index != null) {
                            Integer indexObj = index;
                            int resId = field.getInt(null);
                            // A resource id of 0 is not a valid id, so such fields are left out of
                            // the map.
                            if (resId != 0) {
                                map.put(indexObj, Integer.valueOf(resId));
                            }
                        } else {
                            continue;
                        }
                    }
                }
            }
        } catch (Exception e2) {
            Log.e("a", "getImageResourId: reflect R.drawable failed", e2);
        }
        // The map is cached even if reflection stopped partway, so a later call with the same
        // prefix gets that same possibly partial map.
        wxbookImageCache.put(prefix, map);
        map.size();
        return map;
    }

    /**
     * Builds one BooksBean per element of books.json, in file order; returns null if the file is
     * missing, can't be parsed, is an empty array, or any element lacks a required key or has a
     * wrong type.
     */
    public static ArrayList loadAllBooks(Context context) {
        Integer resId;
        JSONArray booksSource = readJsonArray(context, "books.json");
        if (booksSource == null) {
            Log.e("a", "getAllBooks: books.json is null or parse failed");
            return null;
        }
        booksSource.length();
        try {
            if (booksSource.length() < 1) {
                Log.e("a", "getAllBooks: books array is empty");
                return null;
            }
            // Cover images are looked up by bid, so a book with bid "7" gets the resource id of
            // drawable wxbook7 if that drawable exists.
            Map imageMap = getDrawableIdsByPrefix("wxbook");
            imageMap.size();
            ArrayList books = new ArrayList();
            for (int i = 0; i < booksSource.length(); i++) {
                BooksBean booksBean = new BooksBean();
                JSONObject temp = booksSource.getJSONObject(i);
                String bid = temp.getString("bid");
                String bookname = temp.getString("bookname");
                String author = temp.getString("author");
                int chaptercount = temp.getInt("chaptercount");
                String bookDesc = temp.getString("bookDesc");
                Integer bidInt = null;
                if (bid != null) {
                    try {
                        // Example: bid " 7 " trims to 7; a bid that isn't a whole number gives no
                        // image but the book is still added.
                        bidInt = Integer.parseInt(bid.trim());
                    } catch (NumberFormatException e) {
                        bidInt = null;
                    }
                }
                if (bidInt == null) {
                    resId = null;
                } else {
                    resId = (Integer) imageMap.get(bidInt);
                }
                booksBean.setId(bid);
                booksBean.setBookName(bookname);
                booksBean.setAuthorName(author);
                booksBean.setBookDesc(bookDesc);
                if (StringUtils.isNotEmpty(resId)) {
                    booksBean.setYesterdayBuy("" + resId);
                }
                // chaptercount is kept as text in commentCount, which toWxBook later passes on as
                // the chapter count.
                booksBean.setCommentCount(chaptercount + "");
                books.add(booksBean);
            }
            return books;
        } catch (JSONException e2) {
            e2.printStackTrace();
            return null;
        }
    }
}
