package app.ui.contract;

/**
 * The view side of the book mall's presenter; BookShelfFragment implements it.
 */
public interface BookShelfView {
}
