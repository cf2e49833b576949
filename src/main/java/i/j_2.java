package i;

import app.adapter.BookShelfHost;

public final class j_2 extends BookShelfHost {
}
