/*
 * RecyclerView view holder that carries a Groupie item plus optional click and long-click
 * callbacks. Its two listener fields forward a view click to the matching callback, passing the
 * current item and the clicked view.
 */
package unnamed;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.xwray.groupie.Item;
import com.xwray.groupie.OnItemClickListener;
import com.xwray.groupie.OnItemLongClickListener;

public class ListItemViewHolder extends RecyclerView.ViewHolder {

    public Item item;

    public OnItemClickListener clickCallback;
    public OnItemLongClickListener longClickCallback;

    public ListItemViewHolder(@NonNull View itemView) {
        super(itemView);
    }

    public View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(@NonNull View v) {
            // The click is dropped when no callback is set or the holder has no adapter position,
            // for example while it is being removed.
            if (clickCallback != null && getAdapterPosition() != RecyclerView.NO_POSITION)
                clickCallback.onItemClick(item, v);
        }
    };

    public View.OnLongClickListener longClickListener = new View.OnLongClickListener() {
        @Override
        public boolean onLongClick(@NonNull View v)
        {
            // Uses the same guard as the click listener. The callback's return value decides
            // whether the long click is consumed.
            if (longClickCallback != null && getAdapterPosition() != RecyclerView.NO_POSITION) {
                return longClickCallback.onItemLongClick(item, v);
            }
            // Returning false leaves the long click unconsumed, so the view's normal handling can
            // go on.
            return false;
        }
    };
}
