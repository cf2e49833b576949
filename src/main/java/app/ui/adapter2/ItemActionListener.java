/*
 * Callback that receives the adapter position of a clicked item.
 */
package app.ui.adapter2;

public interface ItemActionListener {

    void onItemAction(int position);
}
