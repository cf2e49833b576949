package app.contract;

/**
 * The view side of the shelf's presenter; BookshelfFragment implements it.
 */
public interface BookshelfView {
}
