/*
 * Box list adapter with two buttons per row. The start button reports the box and its position to
 * a BoxActionListener, and the edit button reports only the box. It also keeps the shown list in
 * step with the repository when boxes are added or removed, or when a box's cover and count
 * change.
 */
package com.minolor.learntosay.cardbox;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.widget.Button;

import com.minolor.learntosay.R;
import com.minolor.learntosay.image.DefaultImageLoader;
import com.minolor.learntosay.model.entry.CardBox;
import com.minolor.learntosay.model.entry.CardBoxEntry;

import java.util.ListIterator;

public class CardBoxAdapter extends BaseCardAdapter {

    BoxActionListener listener;

    public CardBoxAdapter(Context context, DefaultImageLoader imageLoader) {
        super(context, imageLoader);
    }

    /**
     * View.setBackground is available from Jelly Bean on, and the annotation tells lint this
     * method targets that level.
     */
    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
    @Override
    void bindPrimaryButton(Button button, int position) {
        button.setBackground(context.getResources().getDrawable(R.drawable.button_background));

        button.setText(context.getResources().getString(R.string.text_start));

        button.setOnClickListener(new BoxPositionClickListener(this, ((CardBoxEntry)items.get(position)).box, position));
    }

    public void setListener(BoxActionListener listener) {
        this.listener = listener;
    }

    public void removeBox(CardBox cardBox) {
        // The list changes only when the repository reports success. The box is found by comparing
        // bookId, not by instance.
        if (dataSource.removeBox(cardBox)) {
            ListIterator iterator = items.listIterator();

            for (int i = 0; iterator.hasNext(); i++) {
                if(((CardBoxEntry) iterator.next()).box.bookId.equals(cardBox.bookId)) {
                    iterator.remove();
                    notifyItemRemoved(i);
                    // Rows after i move up one and are rebound. For example, removing index 2 of 6
                    // leaves 5 items, so the 3 rows from index 2 are refreshed.
                    notifyItemRangeChanged(i, items.size() - i);
                    return;
                }
            }
        }
    }

    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
    @Override
    void bindSecondaryButton(Button button, int position) {
        button.setBackground(context.getResources().getDrawable(R.drawable.button_background));

        button.setText(context.getResources().getString(R.string.action_perform_edit));
        button.setOnClickListener(new BoxClickListener(this, ((CardBoxEntry) items.get(position)).box));
    }

    public void addBox(CardBox cardBox) {
        CardBoxEntry insertedBox = dataSource.insertBox(cardBox);

        if (insertedBox != null) {
            // A new box is shown first. A null from the repository leaves the list untouched.
            items.addFirst(insertedBox);
            notifyDataSetChanged();
        }
    }

    public void refreshItem(int position) {
        // Rebuilds the entry from the repository but copies only the cover and count into the
        // existing item.
        CardBoxEntry entity = dataSource.buildEntry(((CardBoxEntry) items.get(position)).box);
        ((CardBoxEntry) items.get(position)).coverImagePath = entity.coverImagePath;
        ((CardBoxEntry) items.get(position)).cardCount = entity.cardCount;
        notifyItemChanged(position);
    }
}
